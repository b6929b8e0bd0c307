// Stand-in for CraftBukkit's golem: here always an iron golem.
package org.bukkit.craftbukkit.entity;

import net.minecraft.server.EntityGolem;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Golem;

public class CraftGolem extends CraftEntity implements Golem {
	public CraftGolem(CraftServer server, EntityGolem entity) {
		// Every golem types as IRON_GOLEM here, unlike in CraftBukkit.
		super(entity, EntityType.IRON_GOLEM);
	}

	@Override
	public EntityGolem getHandle() {
		return (EntityGolem) entity;
	}
}
