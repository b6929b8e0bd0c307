/*
 * Pairs a player with a list of guards, starting with the one given to the constructor. getGuard
 * finds a guard by name, ignoring case, and throws a checked Exception naming the player and the
 * missing name when none matches.
 */
package com.gmail.eegabooga.ironguard;

import com.gmail.eegabooga.ironguard.entity.IronGuard;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class IronGuardPlayer {
	private ArrayList<IronGuard> guards = new ArrayList<IronGuard>();
	private Player player;
	
	public IronGuardPlayer(Player player, IronGuard guard) {
		this.player = player;
		this.guards.add(guard);
	}
	
	public Player getPlayer(){
		return this.player;
	}
	
	public IronGuard getGuard(String name) throws Exception{
		// The list is scanned in insertion order, so when several names are equal ignoring case,
		// the earliest added guard wins.
		for(int i = 0; i < guards.size(); i++){
			IronGuard guard = guards.get(i);
			if(guard.getName().equalsIgnoreCase(name)){
				return guard;
			}
		}
		throw new Exception(new StringBuilder("The player ").append(player.getDisplayName()).append(" does not have a guard named ").append(name).toString());
	}
	
}
