/*
 * An iron golem that belongs to a player by name and carries its own name and a following flag.
 * When it is built, it makes a CraftIronGuard as its Bukkit side and registers a single
 * follow-owner goal at priority 1. The owner is looked up on the server by name on each call, so
 * when the owner is offline one lookup returns null and the other throws.
 */
package com.gmail.eegabooga.ironguard.entity;

import com.gmail.eegabooga.ironguard.entity.goal.PathfinderGoalGuardFollowOwner;

import net.minecraft.server.EntityIronGolem;
import net.minecraft.server.EntityPlayer;
import net.minecraft.server.World;

import org.bukkit.entity.Player;

/**
 * The server-side guard: an iron golem with an owner, a name and a follow switch.
 */
public class EntityIronGuard extends EntityIronGolem {
	
	private String ownerName;
	private String name;
	private boolean following;
	
	public EntityIronGuard(World world, String ownerName) {
		super(world);
		this.ownerName = ownerName;
		// Set after super, so this is the object that getBukkitEntity casts to CraftIronGuard.
		this.bukkitEntity = new CraftIronGuard(world.getServer(), this);
		this.goalSelector.a(1, new PathfinderGoalGuardFollowOwner(this, 0.25F, 10, 2));
	}
	
	@Override
	public CraftIronGuard getBukkitEntity() {
		return (CraftIronGuard) this.bukkitEntity;
	}
	
	public String getOwnerName() {
		return ownerName;
	}
	
	public Player getOwnerPlayerInstance() throws Exception {
		Player player = getOwnerPlayerInstanceUnsafe();
		if(player == null) {
			// The message names the owner, for example "The owner Steve is not online.".
			throw new Exception(new StringBuilder("The owner ").append(ownerName).append(" is not online.").toString());
		}
		return player;
	}
	
	/**
	 * Null when the owner is not online.
	 */
	public Player getOwnerPlayerInstanceUnsafe() {
		return world.getServer().getPlayer(ownerName);
	}
	
	public boolean isOwnerOnline() {
		return getOwnerPlayerInstanceUnsafe() != null;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setFollowing(boolean following) {
		this.following = following;
	}
	
	public boolean isFollowing() {
		return following;
	}
	
	public void attackEntity(EntityPlayer player) {
		// Points the guard at the player through the goalTarget field alone; no goal is added
		// here.
		this.goalTarget = player;
	}
}
