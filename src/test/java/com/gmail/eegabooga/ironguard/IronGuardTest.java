/*
 * Drives the plugin end to end through the stub server. Each test gets a fresh CraftServer over a
 * temporary folder and loads the plugin from plugin.yml. It then acts through join, spawn, click,
 * type, console and world ticks. It checks player and console message lists, the world's entity
 * list, guard positions and the plugin's static namingQueue and guards maps. Claiming puts a guard
 * in namingQueue under the player's name and naming puts it in guards, so most tests claim and
 * name first; tests that need another config write the file and restart over the same folder.
 */
package com.gmail.eegabooga.ironguard;

import static org.junit.jupiter.api.Assertions.*;

import com.gmail.eegabooga.ironguard.entity.CraftIronGuard;
import com.gmail.eegabooga.ironguard.entity.EntityIronGuard;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.EntityTypes;

import org.bukkit.Location;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plugin as the stand-in server loads and enables it.
 */
class IronGuardTest {
	/**
	 * Prefix expected at the start of the plugin's own player messages; the usage and help lines
	 * that follow the first line are sent without it.
	 */
	private static final String TAG = IronGuardMain.tag;
	
	@TempDir
	File folder;
	private CraftServer server;
	
	@BeforeEach
	void start() {
		// namingQueue and guards are static on IronGuardMain, so they outlive a server and a test;
		// clearing them first keeps earlier claims from leaking in, and restartWith relies on this
		// as well.
		IronGuardMain.namingQueue.clear();
		IronGuardMain.guards.clear();
		// A new server over the same folder, so when restartWith calls start again the config file
		// written there survives while the world and players begin empty.
		server = new CraftServer(folder);
		server.loadPlugin();
	}
	
	private Path config() {
		return new File(folder, "plugins/IronGuard/config.yml").toPath();
	}
	
	private void restartWith(String config) throws IOException {
		// Overwrites the config that enable wrote; the restart must come after, so that the new
		// plugin instance reads this file.
		Files.writeString(config(), config);
		start();
	}
	
	/** The player right-clicks a golem that spawns at 0 64 3. */
	private CraftIronGuard claim(CraftPlayer player) {
		// Clicking the fresh golem makes the plugin swap it for a guard queued under the player's
		// name, which is read back here.
		server.click(player, server.spawn("golem", 0, 64, 3));
		return (CraftIronGuard) IronGuardMain.namingQueue.get(player.getName());
	}
	
	private CraftIronGuard claimAndName(CraftPlayer player) {
		CraftIronGuard guard = claim(player);
		server.type(player, "/ig name Rex");
		return guard;
	}
	
	private List<String> last(CraftPlayer player, int count) {
		// The last count messages in order; subList throws when the player has received fewer than
		// count.
		return player.messages.subList(player.messages.size() - count, player.messages.size());
	}
	
	private String last(CraftPlayer player) {
		return last(player, 1).get(0);
	}
	
	@Test
	void loadRegistersTheGuardAndEnableWritesThenKeepsTheConfig() throws IOException {
		// The first half checks what load and enable did on an empty folder: the guard class
		// registered under a name and id, and the bundled config written out unchanged because no
		// file existed.
		assertEquals("IronGuard", EntityTypes.names.get(EntityIronGuard.class));
		assertEquals(99, EntityTypes.ids.get(EntityIronGuard.class));
		assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()), Files.readString(config()));
		assertTrue(ConfigHandler.disablePlayerReload);
		
		// A file that already exists is kept as written, so its false overrides the bundled
		// default for disablePlayerReload.
		restartWith("disablePlayerReload: false\n");
		assertEquals("disablePlayerReload: false\n", Files.readString(config()));
		assertFalse(ConfigHandler.disablePlayerReload);
		// A key the file lacks is read from the bundled config.
		assertTrue(ConfigHandler.disableConsoleReload);
	}
	
	@Test
	void rightClickClaimsAGolemAndTellsWhoseGuardItIs() {
		CraftPlayer steve = server.join("Steve", 0, 64, 0), alex = server.join("Alex", 0, 64, 0);
		net.minecraft.server.Entity golem = server.spawn("golem", 0, 64, 3);
		server.click(steve, golem);
		EntityIronGuard guard = ((CraftIronGuard) IronGuardMain.namingQueue.get("Steve")).getHandle();
		// The clicked golem is gone from the world, and the guard stands where the golem stood, at
		// 0 64 3.
		assertFalse(server.world.entities.contains(golem));
		assertTrue(server.world.entities.contains(guard));
		assertEquals(List.of(0.0, 64.0, 3.0), List.of(guard.locX, guard.locY, guard.locZ));
		assertEquals(List.of(TAG + "Congrats! You have claimed an Iron Guard! Give it a name to finish claiming it!",
				TAG + "Use §f/ig name [name]§f to give your guard a name."), steve.messages);
		
		// Once the guard is claimed, clicking it answers by owner: the owner and anyone else get
		// different lines.
		server.click(steve, guard);
		server.click(alex, guard);
		assertEquals(TAG + "This is your guard.", last(steve));
		assertEquals(TAG + "This guard has been claimed.", last(alex));
	}
	
	@Test
	void nameCommandNamesTheQueuedGuard() {
		CraftPlayer steve = server.join("Steve", 0, 64, 0);
		server.type(steve, "/ig name Rex");
		// Naming before any claim finds nothing queued for the player.
		assertEquals(TAG + "It appears you have no Iron Guards to name!", last(steve));
		CraftIronGuard guard = claim(steve);
		server.type(steve, "/ig name");
		// A name command with no name is rejected with the usage lines.
		assertEquals(List.of(TAG + "Error: Invalid number of arguments!", "Usage:", " * §3/ig name [name]"), last(steve, 3));
		
		server.type(steve, "/ig name Rex");
		assertEquals("Rex", guard.getName());
		assertSame(guard, IronGuardMain.guards.get("Steve"));
		assertEquals(TAG + "Say hello to §eRex§f, your new Iron Guard!", last(steve));
	}
	
	@Test
	void followingGuardComesToItsOwnerUntilToldToStay() {
		// Steve stands at x 20, so the guard spawned at 0 64 3 is 400 + 9 = 409 squared blocks
		// away, beyond the stub navigation's reach of 16 * 16 = 256.
		CraftPlayer steve = server.join("Steve", 20, 64, 0), bob = server.join("Bob", 0, 64, 0);
		EntityIronGuard guard = claimAndName(steve).getHandle();
		server.type(steve, "/ig follow");
		assertEquals(TAG + "Your guard is now following you.", last(steve));
		server.type(steve, "/ig follow");
		assertEquals(TAG + "Your guard is already following you!", last(steve));
		
		// Too far to walk: it is put on the ring of blocks two out from the owner.
		server.world.tick();
		// x is taken relative to Steve's 20, so a spot such as x 22 or z -2 gives a larger offset
		// of exactly 2.
		int x = (int) Math.floor(guard.locX) - 20, z = (int) Math.floor(guard.locZ);
		assertEquals(2, Math.max(Math.abs(x), Math.abs(z)));
		assertEquals(64, guard.locY);
		
		// Now 12 blocks apart, and 144 is at most 256, so the stub navigation walks in a straight
		// line; after 8 ticks the check only bounds x between 1 and 12.
		guard.getBukkitEntity().teleport(new Location(0, 64, 0, 0, 0));
		steve.teleport(new Location(12, 64, 0, 0, 0));
		for (int i = 0; i < 8; i++) {
			server.world.tick();
		}
		double walked = guard.locX;
		assertTrue(walked > 1 && walked < 12);
		
		server.type(steve, "/ig stay");
		assertEquals(TAG + "Your guard is no longer following you!", last(steve));
		server.type(steve, "/ig stay");
		assertEquals(TAG + "Your guard isn't following you!", last(steve));
		for (int i = 0; i < 8; i++) {
			server.world.tick();
		}
		// With following off, the guard keeps the x it had reached.
		assertEquals(walked, guard.locX);
		
		// Bob never claimed a guard, and gets the same reply here as for attack below.
		server.type(bob, "/ig follow");
		assertEquals(TAG + "You dont have an Iron Guard!", last(bob));
	}
	
	@Test
	void reloadIsRefusedUnderTheDefaultConfig() {
		CraftPlayer steve = server.join("Steve", 0, 64, 0);
		JavaPlugin plugin = server.plugin;
		// Under the default config both reload paths are refused with the same two lines, prefixed
		// with "[IronGuard] " for the console and with TAG for the player.
		server.console("reload");
		assertEquals(List.of("[IronGuard] The command /reload has been disabled by Iron Guard.",
				"[IronGuard] To find out why and/or change this, see the config.yml in /plugins/IronGuard"), server.console.messages);
		// Steve is made op, so the stub's permission check would let his /reload through; the
		// refusal has to come from the plugin.
		server.console("op Steve");
		server.type(steve, "/reload");
		assertEquals(List.of(TAG + "The command /reload has been disabled by Iron Guard.",
				TAG + "To find out why and/or change this, see the config.yml in /plugins/IronGuard"), steve.messages);
		// The same plugin instance means no reload ran, since a reload builds a new instance
		// through loadPlugin.
		assertSame(plugin, server.plugin);
	}
	
	@Test
	void reloadAllowedByTheConfigWarnsAndReloads() throws IOException {
		restartWith("disablePlayerReload: false\ndisableConsoleReload: false\n");
		CraftPlayer steve = server.join("Steve", 0, 64, 0);
		JavaPlugin plugin = server.plugin;
		server.console("reload");
		// These two lines are all Steve has received, both from the console reload; the player
		// reload below says "is reloading" instead.
		assertEquals(List.of("§aThe server has been reloaded.", "§3You will have to reclaim your Iron Guards."), steve.messages);
		// A new plugin instance shows that the reload went through.
		assertNotSame(plugin, server.plugin);
		
		plugin = server.plugin;
		server.console("op Steve");
		server.type(steve, "/reload");
		assertEquals(List.of("§aThe server is reloading.", "§3You will have to reclaim your Iron Guards."), last(steve, 2));
		assertNotSame(plugin, server.plugin);
	}
	
	@Test
	void disablingRemovesOnlyUnnamedGuards() throws IOException {
		// Only console reload is allowed here, which lets the console disable and reload the
		// plugin.
		restartWith("disableConsoleReload: false\n");
		EntityIronGuard unnamed = claim(server.join("Steve", 0, 64, 0)).getHandle();
		EntityIronGuard named = claimAndName(server.join("Alex", 0, 64, 0)).getHandle();
		// Disabling removes the guard still waiting for a name from the world, while the named one
		// stays.
		server.console("reload");
		assertFalse(server.world.entities.contains(unnamed));
		assertTrue(server.world.entities.contains(named));
	}
	
	@Test
	void attackSetsTheGuardOnAnotherPlayer() {
		CraftPlayer steve = server.join("Steve", 0, 64, 0), alex = server.join("Alex", 0, 64, 0), bob = server.join("Bob", 0, 64, 0);
		CraftIronGuard guard = claimAndName(steve);
		server.type(steve, "/ig attack Alex");
		// The target is set on the guard's game-server entity, as Alex's EntityPlayer handle.
		assertSame(alex.getHandle(), guard.getHandle().goalTarget);
		assertEquals(TAG + "Your guard has targeted §eAlex§f.", last(steve));
		// No check follows the bare attack; the next assertion is about targeting oneself.
		server.type(steve, "/ig attack");
		server.type(steve, "/ig attack Steve");
		assertEquals(TAG + "You can't target yourself!", last(steve));
		server.type(bob, "/ig attack Alex");
		assertEquals(TAG + "You dont have an Iron Guard!", last(bob));
	}
	
	@Test
	void helpListsTheCommandsAndExplainsEach() {
		CraftPlayer steve = server.join("Steve", 0, 64, 0);
		server.type(steve, "/ig");
		// A bare /ig ends with the four command lines.
		assertEquals(List.of(" * §3/ig §fname §e[name]", " * §3/ig §ffollow", " * §3/ig §fstay", " * §3/ig §fattack §e[player]"), last(steve, 4));
		server.type(steve, "/ig follow help");
		// help after a subcommand shows that command's help instead of running it, while stay with
		// the extra word now is an argument-count error.
		assertEquals(List.of(TAG + "Help for follow", "Used to tell your guard to follow you", "Usage", " * §3/ig follow"), last(steve, 4));
		server.type(steve, "/ig stay now");
		assertEquals(List.of(TAG + "Error: Invalid number of arguments!", "Usage:", " * §3/ig stay"), last(steve, 3));
	}
	
	@Test
	void onlyIronGolemsSpawn() {
		// World.addEntity returns false when the spawn event is cancelled, so the plugin cancels
		// the pig but lets the golem and, on claim, the guard in.
		assertNull(server.spawn("pig", 0, 64, 0));
		assertNotNull(server.spawn("golem", 0, 64, 0));
		CraftIronGuard guard = claim(server.join("Steve", 0, 64, 0));
		assertTrue(server.world.entities.contains(guard.getHandle()));
	}
	
	@Test
	void ironGuardPlayerFindsAGuardByNameCaseIgnored() throws Exception {
		CraftPlayer steve = server.join("Steve", 0, 64, 0);
		// getGuard matches the guard's name ignoring case, and throws with a message naming the
		// player and the name asked for when nothing matches.
		IronGuardPlayer owner = new IronGuardPlayer(steve, claimAndName(steve));
		assertEquals("Rex", owner.getGuard("rEX").getName());
		Exception missing = assertThrows(Exception.class, () -> owner.getGuard("Max"));
		assertEquals("The player Steve does not have a guard named Max", missing.getMessage());
	}
}
