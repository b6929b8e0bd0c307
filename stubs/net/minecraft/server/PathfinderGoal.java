// Stand-in for the game server's entity goal.
package net.minecraft.server;

public abstract class PathfinderGoal {
	private int mutexBits;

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

	public void a(int mutexBits) {
		this.mutexBits = mutexBits;
	}
}
