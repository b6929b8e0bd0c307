/*
 * Handles "/ig stay", the counterpart of FollowCommand: with exactly one argument it finds the
 * sender's named guard via IronGuardMain.getGuard and clears its following flag. The player is
 * told whether the guard was following or that they have no guard; displayHelp sends the four-line
 * help.
 */
package com.gmail.eegabooga.ironguard.command;

import com.gmail.eegabooga.ironguard.IronGuardMain;
import com.gmail.eegabooga.ironguard.entity.IronGuard;

import org.bukkit.entity.Player;

public class StayCommand extends CommandBase{

	private IronGuard guard;
	
	public StayCommand(Player player, String[] args) {
		super(player, args);
		this.argSize = 1;
		this.usage = "§3/ig stay";
	}

	@Override
	public void handle() {
		if(args.length != argSize) {
			displayUsage();
			return;
		}
		guard = IronGuardMain.getGuard(player);
		if(guard != null){
			// A guard that is not following only triggers a message, and its flag is left as it
			// is.
			if(guard.getIsFollowing()) {
				guard.setIsFollowing(false);
				player.sendMessage(new StringBuilder(tag).append("Your guard is no longer following you!").toString());
			}
			else{
				player.sendMessage(new StringBuilder(tag).append("Your guard isn't following you!").toString());
			}
		}else{
			player.sendMessage(new StringBuilder(tag).append("You dont have an IronGuard!").toString());
		}
	}

	@Override
	protected void displayHelp() {
		String[] help = {
				new StringBuilder(tag).append("Help for stay").toString(),
				"Used to tell your guard to stay in its spot",
				"Usage",
				new StringBuilder(" * ").append(this.usage).toString()
				};
		player.sendMessage(help);
	}

}
