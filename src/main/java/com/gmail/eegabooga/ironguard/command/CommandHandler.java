/*
 * Sends player /ironguard subcommands to the matching handler. The first argument, matched
 * ignoring case, picks a CommandBase subclass, and "attack" goes on to the plugin's onCommand.
 * With no arguments the general help list is shown, and non-player senders get a refusal.
 */
package com.gmail.eegabooga.ironguard.command;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor{
	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("[IronGuard] You have to be a player to do that!");
			return true;
		}
		Player player = (Player) sender;
		CommandBase command = null;
		// An unknown first argument leaves command null, so nothing runs; returning true still
		// keeps Bukkit from printing the command's usage line.
		if (args.length == 0) { // display help text
			displayHelp(player);
		}else if (args[0].equalsIgnoreCase("name")) {
			command = new NameCommand(player, args);
		}else if (args[0].equalsIgnoreCase("follow")) {
			command = new FollowCommand(player, args);
		} else if (args[0].equalsIgnoreCase("stay")) {
			command = new StayCommand(player, args);
		} else if (args[0].equalsIgnoreCase("attack")) {
			// The attack logic lives in the plugin's own onCommand.
			return ((PluginCommand) cmd).getPlugin().onCommand(sender, cmd, label, args);
		}
		// "/ig <command> help" shows that command's help instead of running it.
		if (command != null && args.length == 2 && args[1].equalsIgnoreCase("help")) {
			command.displayHelp();
		} else if (command != null) {
			command.handle();
		}
		return true;
	}
	
	private void displayHelp(Player player) {
		String[] help = {
				"",
				"§8--- §fIron Guard §8---",
				"§7Type §3/ig §f[command] §ehelp §7to get more info about the command.",
				" * §3/ig §fname §e[name]",
				" * §3/ig §ffollow",
				" * §3/ig §fstay",
				" * §3/ig §fattack §e[player]"
				};
		player.sendMessage(help);
	}

}
