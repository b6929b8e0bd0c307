package com.gmail.eegabooga.ironguard.event;

import com.gmail.eegabooga.ironguard.IronGuardMain;
import com.gmail.eegabooga.ironguard.entity.CraftIronGuard;
import com.gmail.eegabooga.ironguard.entity.EntityIronGuard;
import com.gmail.eegabooga.ironguard.entity.IronGuard;

import net.minecraft.server.Entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.craftbukkit.entity.CraftEntity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class PlayerInteractEntityListener implements Listener {

	private String tag = IronGuardMain.tag;

	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
		//This listener checks whenever a player rightclicks a Iron Golem or an Iron Guard.
		//An Iron Golem converts the Iron Golem into an Iron Guard and links it with the player
		//and initiates the naming process. An Iron Guard tells the player whether they own it
		//or it has been claimed by someone else.
		if(event.getRightClicked() instanceof IronGuard) {
			
			IronGuard guard = (IronGuard) event.getRightClicked();
			// Ownership is matched on display name, so a player whose display name changes no
			// longer counts as the owner.
			if(guard.getOwnerName().equals(event.getPlayer().getDisplayName())) {
				event.getPlayer().sendMessage(tag + "This is your guard.");
			} else {
				event.getPlayer().sendMessage(tag + "This guard has been claimed.");
			}
			
		} else if(event.getRightClicked().getType() == EntityType.IRON_GOLEM) {
			
			//Obtain the NMS entities and data.
			Entity entityIronGolem = ((CraftEntity)event.getRightClicked()).getHandle();
			Location location = event.getRightClicked().getLocation();
			World world = event.getRightClicked().getWorld();
			net.minecraft.server.World mcWorld = ((CraftWorld)world).getHandle();
			
			//Remove the Iron Golem and spawn in an Iron Guard in the same position.
			mcWorld.removeEntity(entityIronGolem);
			
	        // The new guard stores the clicking player's display name as its owner.
	        EntityIronGuard entityGuard = new EntityIronGuard(mcWorld, event.getPlayer().getDisplayName());
			// The guard is moved to the golem's old location before it is added to the world.
			entityGuard.getBukkitEntity().teleport(location);
			// The spawn reason is CUSTOM; CreatureSpawnListener lets it through only if its type
			// reports as an iron golem.
			mcWorld.addEntity(entityGuard, CreatureSpawnEvent.SpawnReason.CUSTOM);
			
			//Add it to the naming queue.
			CraftIronGuard guard = entityGuard.getBukkitEntity();
			// The queue is keyed by owner name, so a second claim before naming replaces the
			// earlier entry.
			IronGuardMain.namingQueue.put(entityGuard.getOwnerName(), guard);
			
			//Message the player letting them know they claimed an Iron Guard.
			Player owner = null;
            try {
            	owner = entityGuard.getOwnerPlayerInstance();
            } catch(Exception e) {
                // A failed lookup is only logged; owner stays null and the method returns before
                // messaging.
                System.out.println(e.getMessage());
            }
            
            if(owner==null) { //The owner may no longer be online.
            	return;
            }
            
            owner.sendMessage(tag + "Congrats! You have claimed an Iron Guard! Give it a name to finish claiming it!");
            owner.sendMessage(tag + "Use §f/ig name [name]§f to give your guard a name.");
            
		}
		
	}
	
}
