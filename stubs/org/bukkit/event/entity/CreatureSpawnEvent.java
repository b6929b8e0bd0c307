// Stand-in for Bukkit's creature spawn event.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class CreatureSpawnEvent {
	private final Entity entity;
	private boolean cancelled;

	/**
	 * Unlike Bukkit's event, this one stores no spawn reason and offers no getSpawnReason.
	 */
	public CreatureSpawnEvent(Entity entity) {
		this.entity = entity;
	}

	public EntityType getEntityType() {
		return entity.getType();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public enum SpawnReason {
		NATURAL, CUSTOM
	}
}
