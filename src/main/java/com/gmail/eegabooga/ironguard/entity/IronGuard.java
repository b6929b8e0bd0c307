/*
 * Declares what plugin code can ask of a guard golem beyond Golem: its owner, a settable name,
 * attacking a player and a following flag.
 */
package com.gmail.eegabooga.ironguard.entity;

import org.bukkit.entity.Golem;
import org.bukkit.entity.Player;

public interface IronGuard extends Golem {

	public Player getOwnerPlayerInstance() throws Exception;
	public String getOwnerName();
	
	public String getName();
	public void setName(String name);
	
	public void attackPlayer(Player player);
	
	public void setIsFollowing(boolean following);
	public boolean getIsFollowing();
}
