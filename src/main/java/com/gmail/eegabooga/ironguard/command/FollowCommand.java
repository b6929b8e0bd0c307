/*
 * Handles "/ig follow": with exactly one argument it looks up the sender's named guard through
 * IronGuardMain.getGuard and sets its following flag. The player is told if the guard already
 * followed or if they have no guard; displayHelp sends a four-line help text.
 */
package com.gmail.eegabooga.ironguard.command;

import com.gmail.eegabooga.ironguard.IronGuardMain;
import com.gmail.eegabooga.ironguard.entity.IronGuard;

import org.bukkit.entity.Player;

public class FollowCommand extends CommandBase{
	
	private IronGuard guard;

	public FollowCommand(Player player, String[] args) {
		super(player, args);
		this.argSize = 1;
		this.usage = "§3/ig follow";
	}

	@Override
	public void handle() {
		// argSize is 1, so only "/ig follow" proceeds; "/ig follow now" has two arguments and
		// prints the usage.
		if(args.length != argSize) {
			displayUsage();
			return;
		}
		guard = IronGuardMain.getGuard(player);
		if(guard != null){
			if(guard.getIsFollowing()){
				player.sendMessage(new StringBuilder(tag).append("Your guard is already following you!").toString());
			}
			else{
				guard.setIsFollowing(true);
				player.sendMessage(new StringBuilder(tag).append("Your guard is now following you.").toString());
			}
		}else{
			player.sendMessage(new StringBuilder(tag).append("You dont have an Iron Guard!").toString());
		}
	}

	@Override
	protected void displayHelp() {
		String[] help = {
				new StringBuilder(tag).append("Help for follow").toString(),
				"Used to tell your guard to follow you",
				"Usage",
				new StringBuilder(" * ").append(this.usage).toString()
				};
		player.sendMessage(help);
	}

}
