// Stand-in for the game server's math helper.
package net.minecraft.server;

public class MathHelper {
	public static int floor(double value) {
		return (int) Math.floor(value);
	}
}
