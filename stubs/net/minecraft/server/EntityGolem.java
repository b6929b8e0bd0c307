// Stand-in for the game server's golem.
package net.minecraft.server;

public abstract class EntityGolem extends EntityLiving {
	public EntityGolem(World world) {
		super(world);
	}
}
