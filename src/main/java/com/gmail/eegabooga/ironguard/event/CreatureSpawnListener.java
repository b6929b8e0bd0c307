package com.gmail.eegabooga.ironguard.event;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

/**
 * Lets only iron golems spawn; every other creature spawn is cancelled, whatever the spawn reason.
 */
public class CreatureSpawnListener implements Listener {

	//This listener is called whenever a creature spawns. The spawn is immediately
	//cancelled if the creature isn't an Iron Golem.
	@EventHandler
	public void onCreatureSpawn(CreatureSpawnEvent event) {
		if(event.getEntityType() != EntityType.IRON_GOLEM) {
			event.setCancelled(true); 
		}
	}
	
}
