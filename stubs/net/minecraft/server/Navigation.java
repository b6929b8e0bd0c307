// Stand-in for the game server's path finder: a path is a straight walk to an entity within 16 blocks.
package net.minecraft.server;

public class Navigation {
	private final EntityLiving entity;
	private boolean avoidWater;
	private Entity target;
	private float speed;

	public Navigation(EntityLiving entity) {
		this.entity = entity;
	}

	public boolean a() {
		return avoidWater;
	}

	public void a(boolean avoidWater) {
		this.avoidWater = avoidWater;
	}

	/** Finds a path to the target when it is within 16 blocks; otherwise leaves none. */
	public boolean a(Entity target, float speed) {
		this.target = entity.j(target) <= 16 * 16 ? target : null;
		this.speed = speed;
		return this.target != null;
	}

	public boolean e() {
		return target == null;
	}

	public void f() {
		target = null;
	}

	/** Walks one tick along the path; reaching the target ends it. */
	void step() {
		if (target == null) {
			return;
		}
		double dx = target.locX - entity.locX, dz = target.locZ - entity.locZ;
		// Steps speed blocks a tick in a straight line; y never changes.
		double part = Math.min(1, speed / Math.sqrt(dx * dx + dz * dz));
		entity.setPositionRotation(entity.locX + dx * part, entity.locY, entity.locZ + dz * part, entity.yaw, entity.pitch);
		if (part == 1) {
			target = null;
		}
	}
}
