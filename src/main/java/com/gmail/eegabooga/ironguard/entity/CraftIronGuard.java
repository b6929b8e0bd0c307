/*
 * Exposes a guard golem to plugin code through the IronGuard interface by forwarding every call to
 * the EntityIronGuard returned by getHandle, which casts the stored entity.
 */
package com.gmail.eegabooga.ironguard.entity;

import net.minecraft.server.EntityGolem;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.CraftGolem;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class CraftIronGuard extends CraftGolem implements IronGuard {

	public CraftIronGuard(CraftServer server, EntityGolem entity) {
		super(server, entity);
	}

	@Override
	public EntityIronGuard getHandle() {
		// The cast assumes the constructor was given an EntityIronGuard; with any other golem,
		// every method here throws ClassCastException.
		return (EntityIronGuard) this.entity;
	}

	@Override
	public Player getOwnerPlayerInstance() throws Exception {
		return this.getHandle().getOwnerPlayerInstance();
	}

	@Override
	public String getOwnerName() {
		return getHandle().getOwnerName();
	}

	@Override
	public String getName() {
		return getHandle().getName();
	}

	@Override
	public void setName(String name) {
		getHandle().setName(name);
	}

	@Override
	public void attackPlayer(Player player) {
		// The Player is cast to CraftPlayer to reach the server-side entity that attackEntity
		// takes.
		getHandle().attackEntity(((CraftPlayer) player).getHandle());
	}
	
	@Override
	public void setIsFollowing(boolean following) {
		getHandle().setFollowing(following);
	}
	
	@Override
	public boolean getIsFollowing() {
		return getHandle().isFollowing();
	}
}
