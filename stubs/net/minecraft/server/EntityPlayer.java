// Stand-in for the game server's player.
package net.minecraft.server;

import org.bukkit.craftbukkit.entity.CraftPlayer;

public class EntityPlayer extends EntityLiving {
	public EntityPlayer(World world, String name) {
		super(world);
		bukkitEntity = new CraftPlayer(this, name);
	}
}
