/*
 * Plugin entry point: onLoad registers the guard entity class by reflection, and onEnable either
 * turns the plugin off when that failed or writes and loads the config, registers three listeners
 * and hands "/ironguard" to CommandHandler. Guards live in two static maps keyed by player name:
 * namingQueue holds guards awaiting a name and guards holds named ones. Naming moves a guard from
 * the first map to the second. getGuard finds a named guard by owner, and onDisable calls remove
 * on queued guards that lack an owner or a name.
 */
package com.gmail.eegabooga.ironguard;

import com.gmail.eegabooga.ironguard.command.CommandHandler;
import com.gmail.eegabooga.ironguard.entity.EntityIronGuard;
import com.gmail.eegabooga.ironguard.entity.IronGuard;
import com.gmail.eegabooga.ironguard.event.CreatureSpawnListener;
import com.gmail.eegabooga.ironguard.event.PlayerInteractEntityListener;
import com.gmail.eegabooga.ironguard.event.ReloadCommandListener;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;

import net.minecraft.server.EntityTypes;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class IronGuardMain extends JavaPlugin{
	
	/**
	 * Prefix put before the plugin's chat replies; the § sequences are Minecraft chat colour
	 * codes.
	 */
	public static String tag = "[§3IronGuard§f] ";
	public static HashMap<String, IronGuard> namingQueue = new HashMap<String, IronGuard>();
	public static HashMap<String, IronGuard> guards = new HashMap<String, IronGuard>();
	public YamlConfiguration config;
	
	private ConfigHandler configHandler;
	private File configFile;
	private boolean registerFailed;
	
	public void onLoad(){
		//register the Iron Guard entity type to the server
		try{
			// The method is looked up by its exact parameter types; if it is absent,
			// getDeclaredMethod throws and the catch below marks registration as failed.
			Method method = EntityTypes.class.getDeclaredMethod("a", Class.class, String.class, int.class);
			// setAccessible lets the reflective call go through even if the method is not public.
			method.setAccessible(true);
			method.invoke(null, EntityIronGuard.class, "IronGuard", 99);
		} catch(Exception e){
			System.out.println("[IronGuard] An error occured while trying to reflect the Iron Guard entity to Bukkit.");
			e.printStackTrace();
			// Without the entity type the plugin cannot work, so onEnable turns it off.
			registerFailed = true;
		}
	}
	
	public void onEnable() {
		if(registerFailed) {
			// return skips config loading and listener registration, so nothing is wired up for a
			// plugin that cannot spawn its entity.
			this.setEnabled(false);
			return;
		}
		config = (YamlConfiguration) getConfig();
		configFile = new File(getDataFolder(), "config.yml");
		configHandler = new ConfigHandler(config);
		// The bundled default is written only when the file is missing, so an existing config is
		// never overwritten.
		if(!configFile.exists()) {
			configHandler.createDefault(configFile, getResource("config.yml"));
		}
		configHandler.loadValues();
		
		// subscribes the listeners
		getServer().getPluginManager().registerEvents(new PlayerInteractEntityListener(), this);
		getServer().getPluginManager().registerEvents(new ReloadCommandListener(), this);
		getServer().getPluginManager().registerEvents(new CreatureSpawnListener(), this);
		getCommand("ironguard").setExecutor(new CommandHandler());
		System.out.println("[IronGuard] Enabled.");
	}
	
	public void onDisable(){
		// Only guards still waiting on a name are checked; guards already moved into the named map
		// are left alone.
		for(IronGuard guard : namingQueue.values()) {
			if(guard.getOwnerName() == null || guard.getName() == null){
				guard.remove();
			}
		}
		System.out.println("[IronGuard] Disabled.");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String args[]) {
		if (cmd.getName().equalsIgnoreCase("ironguard")) {
			if(!(sender instanceof Player)){
				sender.sendMessage("You must a player to do that.");
				return true;
			}
			Server server = this.getServer();
			Player target;
			if (args.length == 0) { // display help text
				return false;
			}
			if (args[0].equalsIgnoreCase("name")) {
				// The queue is looked up here by sender.getName().
				if (namingQueue.containsKey(sender.getName())) {
					String name = args[1];
					IronGuard guard = namingQueue.get(sender.getName());
					guard.setName(name);
					// Removing the guard and then putting it under the same key moves it from the
					// queue to the named map. Any earlier guard stored for this player in guards
					// is replaced.
					namingQueue.remove(sender.getName());
					guards.put(sender.getName(), guard);
					Player owner = null;
					try {
						// If the owner lookup throws, only the message is printed; owner stays
						// null and no greeting is sent.
						owner = guard.getOwnerPlayerInstance();
					} catch (Exception e) {
						System.out.println(e.getMessage());
					}
					if(owner == null){
						return true;
					}
					owner.sendMessage(new StringBuilder(tag).append("Say hello to your new guard, ").append(guard.getName()).append("!").toString());
					return true;
				}
				sender.sendMessage(new StringBuilder(tag).append("It appears you have no Iron Guards to name!").toString());
				return true;
			} else if (args[0].equalsIgnoreCase("attack")) {
				// A missing argument, or a name with no online player, leaves target null, and the
				// command ends with true and no reply.
				target = args.length > 1 ? server.getPlayer(args[1]) : null;
				if (target != null) {
					if(guards.containsKey(sender.getName())){
						IronGuard guard = guards.get(sender.getName());
						// The target's display name is compared to the sender's name, ignoring
						// case, to block self-targeting.
						if(!target.getDisplayName().equalsIgnoreCase(sender.getName())) {
							guard.attackPlayer(target);
							sender.sendMessage(new StringBuilder(tag).append("Your guard has targeted §e").append(target.getDisplayName()).append("§f.").toString());
						} else {
							sender.sendMessage(new StringBuilder(tag).append("You can't target yourself!").toString());
						}
					}else{
						sender.sendMessage(new StringBuilder(tag).append("You dont have an Iron Guard!").toString());
					}
					return true;
				}
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Scans every named guard and returns the first whose owner name exactly equals the player's
	 * display name, or null. HashMap order is undefined, so if two guards share an owner, which
	 * one is returned is not fixed.
	 */
	public static IronGuard getGuard(Player player) {
		for(IronGuard guard : guards.values()){
			if(player.getDisplayName().equals(guard.getOwnerName())){
				return guard;
			}
		}
		return null;
	}

}
