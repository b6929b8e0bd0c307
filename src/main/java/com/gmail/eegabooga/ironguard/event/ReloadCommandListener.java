package com.gmail.eegabooga.ironguard.event;

import com.gmail.eegabooga.ironguard.ConfigHandler;
import com.gmail.eegabooga.ironguard.IronGuardMain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.server.ServerCommandEvent;

public class ReloadCommandListener implements Listener {

	//This listener disables and enables the console reload command depending
	//on the config value.
	@EventHandler
	public void onPlayerPreCommand(ServerCommandEvent event) {
		// The check reads only the first word, so a reload given with arguments is caught too.
		String command = event.getCommand().split(" ")[0];
		if(command.equalsIgnoreCase("reload") || command.equalsIgnoreCase("rl")) {
			if(ConfigHandler.disableConsoleReload) {
				event.getSender().sendMessage("[IronGuard] The command /reload has been disabled by Iron Guard.");
				event.getSender().sendMessage("[IronGuard] To find out why and/or change this, see the config.yml in /plugins/IronGuard");
				// An empty command is set rather than cancelling the event, which stops the
				// reload.
				event.setCommand("");
			} else {
				Bukkit.getServer().broadcastMessage(ChatColor.GREEN + "The server has been reloaded.");
				Bukkit.getServer().broadcastMessage(ChatColor.DARK_AQUA + "You will have to reclaim your Iron Guards.");
			}
		}
	}
	
	//This listener disables and enables the reload command depending on the config value
	//for players with bukkit.command.reload permission.
	@EventHandler
	public void onPlayerCommand(PlayerCommandPreprocessEvent event) {
		// The command is only blocked for players who have the reload permission; others go on to
		// the normal permission refusal.
		String command = event.getMessage().split(" ")[0];
		if((command.equalsIgnoreCase("/reload") || command.equalsIgnoreCase("/rl")) && event.getPlayer().hasPermission("bukkit.command.reload")) {
			if(ConfigHandler.disablePlayerReload) {
				event.getPlayer().sendMessage(IronGuardMain.tag + "The command /reload has been disabled by Iron Guard.");
				event.getPlayer().sendMessage(IronGuardMain.tag + "To find out why and/or change this, see the config.yml in /plugins/IronGuard");
				event.setCancelled(true);
			} else {
				Bukkit.getServer().broadcastMessage(ChatColor.GREEN + "The server is reloading.");
				// Guards must be claimed again after a reload, so players are warned here.
				Bukkit.getServer().broadcastMessage(ChatColor.DARK_AQUA + "You will have to reclaim your Iron Guards.");
			}
		}
	}
	
}
