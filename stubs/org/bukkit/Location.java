// Stand-in for Bukkit's location.
package org.bukkit;

public class Location {
	public final double x, y, z;
	public final float yaw, pitch;

	/**
	 * No world is taken, unlike Bukkit's constructor, which takes one first.
	 */
	public Location(double x, double y, double z, float yaw, float pitch) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}
}
