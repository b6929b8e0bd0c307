// Stand-in for the game server's world: flat ground below y 64, its entities and their ticks.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;

public class World {
	public final List<Entity> entities = new ArrayList<>();
	private final CraftServer server;
	private final CraftWorld world = new CraftWorld(this);

	public World(CraftServer server) {
		this.server = server;
	}

	public CraftServer getServer() {
		return server;
	}

	public CraftWorld getWorld() {
		return world;
	}

	/** Whether the block at x, y, z is solid. */
	public boolean e(int x, int y, int z) {
		return y < 64;
	}

	/** Adds the entity, unless it is a creature whose spawn a listener cancels. */
	public boolean addEntity(Entity entity, SpawnReason reason) {
		if (!(entity instanceof EntityPlayer)) {
			CreatureSpawnEvent event = new CreatureSpawnEvent(entity.getBukkitEntity());
			server.getPluginManager().callEvent(event);
			if (event.isCancelled()) {
				return false;
			}
		}
		return entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public void tick() {
		for (Entity entity : new ArrayList<>(entities)) {
			if (entity instanceof EntityLiving living) {
				living.tick();
			}
		}
	}
}
