// Stand-in for CraftBukkit's world: the Bukkit side of the game server's world.
package org.bukkit.craftbukkit;

import net.minecraft.server.World;

public class CraftWorld implements org.bukkit.World {
	private final World world;

	public CraftWorld(World world) {
		this.world = world;
	}

	public World getHandle() {
		return world;
	}
}
