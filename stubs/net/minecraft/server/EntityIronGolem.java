// Stand-in for the game server's iron golem.
package net.minecraft.server;

import org.bukkit.craftbukkit.entity.CraftGolem;

public class EntityIronGolem extends EntityGolem {
	public EntityIronGolem(World world) {
		super(world);
		// No goals are added, unlike the game server's iron golem.
		bukkitEntity = new CraftGolem(world.getServer(), this);
	}
}
