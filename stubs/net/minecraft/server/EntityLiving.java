// Stand-in for the game server's living entity: its goals, navigation, look controller and goal target.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class EntityLiving extends Entity {
	public final PathfinderGoalSelector goalSelector = new PathfinderGoalSelector();
	public EntityLiving goalTarget;
	private final Navigation navigation = new Navigation(this);
	private final ControllerLook controllerLook = new ControllerLook();

	public EntityLiving(World world) {
		super(world);
	}

	public Navigation al() {
		return navigation;
	}

	public ControllerLook getControllerLook() {
		return controllerLook;
	}

	/** How far the head turns up or down in a tick. */
	public int D() {
		return 40;
	}

	void tick() {
		goalSelector.tick();
		navigation.step();
	}

	public class ControllerLook {
		/** Turns the entity to face the target. */
		public void a(Entity target, float yawSpeed, float pitchSpeed) {
			// Ignores both speeds and pitch and snaps the yaw; the game server turns gradually.
			yaw = (float) Math.toDegrees(Math.atan2(target.locZ - locZ, target.locX - locX)) - 90;
		}
	}

	public static class PathfinderGoalSelector {
		private final List<PathfinderGoal> goals = new ArrayList<>();
		private final List<PathfinderGoal> running = new ArrayList<>();

		public void a(int priority, PathfinderGoal goal) {
			// Priority is ignored.
			goals.add(goal);
		}

		/** Starts the goals that may start, resets those that stop, and ticks the running ones. */
		void tick() {
			for (PathfinderGoal goal : goals) {
				if (!running.contains(goal) && goal.a()) {
					goal.c();
					running.add(goal);
				} else if (running.contains(goal) && !goal.b()) {
					goal.d();
					running.remove(goal);
				}
				if (running.contains(goal)) {
					goal.e();
				}
			}
		}
	}
}
