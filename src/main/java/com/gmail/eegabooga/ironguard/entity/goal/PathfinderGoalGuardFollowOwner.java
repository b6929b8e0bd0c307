/*
 * Moves a guard golem toward its owner as a pathfinder goal, with the one-letter overrides
 * forwarding to the named private steps. shouldExecute picks the owner, startExecuting saves a
 * navigation setting that resetTask restores, and updateTask repaths and may relocate the guard
 * beside the owner.
 */
package com.gmail.eegabooga.ironguard.entity.goal;

import com.gmail.eegabooga.ironguard.entity.EntityIronGuard;

import net.minecraft.server.EntityPlayer;
import net.minecraft.server.MathHelper;
import net.minecraft.server.Navigation;
import net.minecraft.server.PathfinderGoal;
import net.minecraft.server.World;

import org.bukkit.craftbukkit.entity.CraftPlayer;

public class PathfinderGoalGuardFollowOwner extends PathfinderGoal {

	private EntityIronGuard theGuard;
	
	private EntityPlayer theOwner;
	World theWorld;
	
	private float speed;
	private Navigation nav;
	
	/**
	 * Counts down in updateTask; because startExecuting sets it to 0, the first call repaths at
	 * once, and later calls repath every tenth time.
	 */
	private int repathTimer;
	
	/**
	 * Both bounds are squared before they are compared in shouldExecute and continueExecuting.
	 */
	float minDistance;
	float maxDistance;
	
	private boolean previousAvoidWater;
	
	public PathfinderGoalGuardFollowOwner(EntityIronGuard guard, float speed, float minDistance, float maxDistance) {
		this.theGuard = guard;
		this.theWorld = guard.world;
		this.speed = speed;
		this.nav = guard.al();
		this.minDistance = minDistance;
		this.maxDistance = maxDistance;
		this.a(3);
	}
	
	@Override
	public boolean a() {
		return this.shouldExecute();
	}
	
	private boolean shouldExecute() {
		EntityPlayer tempOwner = null;
        if(theGuard.isOwnerOnline()) {
        	tempOwner = ((CraftPlayer)theGuard.getOwnerPlayerInstanceUnsafe()).getHandle();
        }
        
        if(tempOwner==null) {
        	return false;
        } else if(theGuard.j(tempOwner) < minDistance*minDistance) {
        	return false;
        } else if(!theGuard.isFollowing()){
        	return false;
        } else {
	        // Stored only when the method returns true; continueExecuting and updateTask read it
	        // until resetTask sets it back to null.
	        this.theOwner = tempOwner;
	        return true;
        }
	}
	
	@Override
	public boolean b() {
		return this.continueExecuting();
	}
	
	private boolean continueExecuting() {
		if(!nav.e() && theGuard.j(theOwner) > maxDistance*maxDistance && theGuard.isFollowing()) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void c() {
		this.startExecuting();
	}
	
	private void startExecuting() {
		this.repathTimer = 0;
		// The value read here is written back in resetTask, after being forced to false while the
		// goal runs.
		previousAvoidWater = theGuard.al().a();
		theGuard.al().a(false);
	}
	
	@Override
	public void d() {
		this.resetTask();
	}
	
	private void resetTask() {
		this.theOwner = null;
		this.nav.f();
		theGuard.al().a(previousAvoidWater);
	}
	
	@Override
	public void e() {
		this.updateTask();
	}
	
	private void updateTask() {
		
		theGuard.getControllerLook().a(theOwner, 10.0F, (float)theGuard.D());
		
		if(--repathTimer<=0) {
			
			repathTimer = 10;
			if(!nav.a(theOwner, speed) && theGuard.j(theOwner)>=144) {
				// Too far away and no path: look for a free spot around the owner to teleport to.
				int baseX = MathHelper.floor(theOwner.locX)-2;
	            int baseZ = MathHelper.floor(theOwner.locZ)-2;
	            int baseY = MathHelper.floor(theOwner.boundingBox.b);

	            for(int dX = 0; dX <= 4; ++dX) {
	            	for(int dZ = 0; dZ <= 4; ++dZ) {
	            		// Only the outer ring of the 5 by 5 square passes this test, 16 cells,
	            		// skipping the 3 by 3 centre; the first cell that also passes the three
	            		// world checks is used.
	            		if((dX < 1 || dZ < 1 || dX > 3 || dZ > 3) 
	            				&& theWorld.e(baseX + dX, baseY - 1, baseZ + dZ) 
	            				&& !theWorld.e(baseX + dX, baseY, baseZ + dZ) 
	            				&& !theWorld.e(baseX + dX, baseY + 1, baseZ + dZ)) {

	            			// Adding 0.5 places the guard at the centre of the chosen block
	            			// column.
	            			theGuard.setPositionRotation(baseX + dX + 0.5F, baseY, baseZ + dZ + 0.5F, theGuard.yaw, theGuard.pitch);

	            			nav.f();
	            			return;
	            		}
	            	}
	            }
			} else {
				return;
			}
		}
	}
	
}
