/*
 * Handles "/ig name <name>": when the player has a guard waiting in IronGuardMain.namingQueue, it
 * names the guard, moves it into IronGuardMain.guards and greets the player. A wrong argument
 * count prints the usage, and a player with nothing queued is told so.
 */
package com.gmail.eegabooga.ironguard.command;

import com.gmail.eegabooga.ironguard.IronGuardMain;
import com.gmail.eegabooga.ironguard.entity.IronGuard;

import org.bukkit.entity.Player;

public class NameCommand extends CommandBase {

	public NameCommand(Player player, String[] args) {
		super(player, args);
		this.argSize = 2;
		this.usage = "§3/ig name [name]";
	}

	@Override
	public void handle() {
		// "/ig name Bob" gives args {"name", "Bob"}, matching argSize 2; a name with spaces splits
		// into more arguments and only prints the usage.
		if (args.length != argSize) {
			displayUsage();
		} else {
			if (this.isOnNamingQueue()) {
				String name = args[1];
				// Both maps are keyed here by display name, so the guard is found only if it was
				// queued under that same string.
				IronGuard guard = IronGuardMain.namingQueue.get(player.getDisplayName());
				guard.setName(name);
				IronGuardMain.namingQueue.remove(player.getDisplayName());
				IronGuardMain.guards.put(player.getDisplayName(), guard);
				player.sendMessage(new StringBuilder(tag).append("Say hello to §e").append(guard.getName()).append("§f, your new Iron Guard!").toString());
			}
			else{
				player.sendMessage(new StringBuilder(tag).append("It appears you have no Iron Guards to name!").toString());
			}
		}
	}
	
	@Override
	protected void displayHelp() {
		String[] help = {
				new StringBuilder(tag).append("Help for name:").toString(),
				"Used to name a guard that you have just created.",
				"Usage:",
				new StringBuilder(" * ").append(this.usage).toString(),
				};
		player.sendMessage(help);
	}
	
	private boolean isOnNamingQueue() {
		return (IronGuardMain.namingQueue.containsKey(player.getDisplayName()));
	}
	
}
