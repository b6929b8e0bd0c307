// Stand-in for CraftBukkit's entity: the Bukkit side of a game server entity.
package org.bukkit.craftbukkit.entity;

import net.minecraft.server.Entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;

public class CraftEntity implements org.bukkit.entity.Entity {
	protected final Entity entity;
	private final EntityType type;

	public CraftEntity(Entity entity, EntityType type) {
		this.entity = entity;
		this.type = type;
	}

	public Entity getHandle() {
		return entity;
	}

	@Override
	public EntityType getType() {
		return type;
	}

	@Override
	public Location getLocation() {
		return new Location(entity.locX, entity.locY, entity.locZ, entity.yaw, entity.pitch);
	}

	@Override
	public World getWorld() {
		return entity.world.getWorld();
	}

	@Override
	public boolean teleport(Location location) {
		entity.setPositionRotation(location.x, location.y, location.z, location.yaw, location.pitch);
		return true;
	}

	@Override
	public void remove() {
		// Drops the entity from the list at once, where CraftBukkit only marks it dead for the
		// world to remove later.
		entity.world.removeEntity(entity);
	}
}
