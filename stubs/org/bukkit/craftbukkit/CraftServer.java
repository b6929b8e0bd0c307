// Stand-in for CraftBukkit's server: loads the plugin that plugin.yml names, holds the world and the
// players, and runs what players and the console type.
package org.bukkit.craftbukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.Entity;
import net.minecraft.server.EntityIronGolem;
import net.minecraft.server.EntityLiving;
import net.minecraft.server.EntityPlayer;
import net.minecraft.server.World;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.entity.CraftEntity;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server {
	public final World world = new World(this);
	public final Console console = new Console();
	public JavaPlugin plugin;
	private final File folder;
	private final Map<String, CraftPlayer> players = new HashMap<>();
	private PluginManager pluginManager = new PluginManager();

	public CraftServer(File folder) {
		this.folder = folder;
		new File(folder, "plugins").mkdirs();
		Bukkit.setServer(this);
	}

	/** Makes the plugin that plugin.yml names, with its data folder in plugins/, then loads and enables it. */
	@SuppressWarnings("unchecked")
	public void loadPlugin() {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		try {
			plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		plugin.initialize(this, new File(folder, "plugins/" + description.get("name")), (Map<String, Map<String, Object>>) description.get("commands"));
		plugin.onLoad();
		plugin.setEnabled(true);
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public CraftPlayer getPlayer(String name) {
		// Exact lookup with case ignored; CraftBukkit's getPlayer also accepts the start of an
		// online player's name.
		return players.get(name.toLowerCase());
	}

	@Override
	public void broadcastMessage(String message) {
		for (CraftPlayer player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public CraftPlayer join(String name, double x, double y, double z) {
		EntityPlayer entity = new EntityPlayer(world, name);
		entity.setPositionRotation(x, y, z, 0, 0);
		world.addEntity(entity, SpawnReason.NATURAL);
		players.put(name.toLowerCase(), (CraftPlayer) entity.getBukkitEntity());
		return getPlayer(name);
	}

	/** Spawns an iron golem, or else a pig; null when the spawn is cancelled. */
	public Entity spawn(String kind, double x, double y, double z) {
		EntityLiving entity = kind.equals("golem") ? new EntityIronGolem(world) : new EntityLiving(world) {
			{
				bukkitEntity = new CraftEntity(this, EntityType.PIG);
			}
		};
		entity.setPositionRotation(x, y, z, 0, 0);
		return world.addEntity(entity, SpawnReason.NATURAL) ? entity : null;
	}

	public void click(CraftPlayer player, Entity entity) {
		pluginManager.callEvent(new PlayerInteractEntityEvent(player, entity.getBukkitEntity()));
	}

	/** The player types a line; one that starts with a slash is a command. */
	public void type(CraftPlayer player, String text) {
		// Fired for every typed line, not only for commands as in CraftBukkit, and dispatch gets
		// the original text rather than the event's possibly changed message.
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
		pluginManager.callEvent(event);
		if (!event.isCancelled() && text.startsWith("/")) {
			dispatch(player, text.substring(1));
		}
	}

	public void console(String text) {
		ServerCommandEvent event = new ServerCommandEvent(console, text);
		pluginManager.callEvent(event);
		dispatch(console, event.getCommand());
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = plugin.getCommand(words[0]);
		if ((words[0].equalsIgnoreCase("reload") || words[0].equalsIgnoreCase("rl"))
				&& (sender == console || ((CraftPlayer) sender).hasPermission("bukkit.command.reload"))) {
			plugin.setEnabled(false);
			pluginManager = new PluginManager();
			loadPlugin();
		} else if (words[0].equalsIgnoreCase("op") && sender == console) {
			getPlayer(words[1]).op = true;
		} else if (command != null) {
			// A line naming no known command does nothing here, where CraftBukkit tells the sender
			// the command is unknown.
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** The console: keeps and prints the messages it receives. */
	public static class Console implements CommandSender {
		public final List<String> messages = new ArrayList<>();

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public void sendMessage(String message) {
			messages.add(message);
			System.out.println("to CONSOLE: " + message);
		}
	}
}
