// Stand-in for the game server's entity: an id, a place in a world and its Bukkit side.
package net.minecraft.server;

import org.bukkit.craftbukkit.entity.CraftEntity;

public abstract class Entity {
	private static int lastId;
	public final int id = ++lastId;
	public World world;
	public double locX, locY, locZ;
	public float yaw, pitch;
	public final BoundingBox boundingBox = new BoundingBox();
	protected CraftEntity bukkitEntity;

	public Entity(World world) {
		this.world = world;
	}

	public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
		locX = x;
		locY = y;
		locZ = z;
		this.yaw = yaw;
		this.pitch = pitch;
		// Unlike the game server, only the box bottom moves.
		boundingBox.b = y;
	}

	/** The squared distance to another entity. */
	public double j(Entity other) {
		double dx = locX - other.locX, dy = locY - other.locY, dz = locZ - other.locZ;
		return dx * dx + dy * dy + dz * dz;
	}

	public CraftEntity getBukkitEntity() {
		return bukkitEntity;
	}

	/** Only the bottom of the box is kept. */
	public static class BoundingBox {
		public double b;
	}
}
