// Stand-in for the game server's entity goal.
package net.minecraft.server;

public abstract class PathfinderGoal {
	/** Whether the goal may start. */
	public abstract boolean a();

	/** Whether the running goal keeps going. */
	public boolean b() {
		return a();
	}

	public void c() {
	}

	public void d() {
	}

	public void e() {
	}

	/** Sets the goal's mutex bits; a guard has no other goal to share them with. */
	public void a(int mutexBits) {
	}
}
