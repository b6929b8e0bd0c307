/*
 * Base for the /ig subcommands: each subclass sets usage and argSize in its constructor.
 * CommandHandler builds one with the player and raw arguments, then calls handle or displayHelp.
 */
package com.gmail.eegabooga.ironguard.command;

import com.gmail.eegabooga.ironguard.IronGuardMain;

import org.bukkit.entity.Player;

public abstract class CommandBase {
	protected String tag = IronGuardMain.tag;
	protected String usage;
	protected String[] args;
	protected Player player;
	/**
	 * The exact args.length that handle expects, counting the subcommand word itself.
	 */
	protected int argSize;

	public CommandBase( Player player, String[] args) {
		this.args = args;
		this.player = player;
	}
	
	public abstract void handle();
	
	protected abstract void displayHelp();
	
	/**
	 * Prints the error with the usage that each subclass sets.
	 */
	protected void displayUsage() {
		String[] help = {
				new StringBuilder(this.tag).append("Error: Invalid number of arguments!").toString(),
				"Usage:",
				new StringBuilder(" * ").append(usage).toString(),
				};
		player.sendMessage(help);
	}
	
}
