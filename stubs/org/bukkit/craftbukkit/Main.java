// Stand-in for CraftBukkit's start: makes the server in the current folder, loads and enables the
// plugin, then runs each typed line (see the README).
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.server.Entity;

import org.bukkit.Location;

public class Main {
	/**
	 * Unlike CraftBukkit's Main, which starts a full server from its options, this ignores args
	 * and runs scripted lines from standard input.
	 */
	public static void main(String[] args) throws IOException {
		CraftServer server = new CraftServer(new File("."));
		server.loadPlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			try {
				switch (words[0]) {
					case "join" -> server.join(words[1], number(words, 2, 0), number(words, 3, 64), number(words, 4, 0));
					case "move" -> server.getPlayer(words[1]).teleport(new Location(number(words, 2, 0), number(words, 3, 0), number(words, 4, 0), 0, 0));
					case "type" -> server.type(server.getPlayer(words[1]), line.trim().split(" +", 3)[2]);
					case "console" -> server.console(line.trim().split(" +", 2)[1]);
					case "click" -> {
						int id = Integer.parseInt(words[2]);
						server.click(server.getPlayer(words[1]), server.world.entities.stream().filter(entity -> entity.id == id).findFirst().orElseThrow());
					}
					case "golem", "pig" -> {
						Entity entity = server.spawn(words[0], number(words, 1, 0), number(words, 2, 0), number(words, 3, 0));
						System.out.println(entity == null ? words[0] + ": spawn cancelled" : words[0] + " " + entity.id);
					}
					case "tick" -> {
						for (int i = (int) number(words, 1, 1); i > 0; i--) {
							server.world.tick();
						}
					}
					case "list" -> {
						for (Entity entity : server.world.entities) {
							System.out.printf("%d %s (%s) at %.2f %.2f %.2f%n", entity.id, entity.getBukkitEntity().getType(),
									entity.getBukkitEntity().getClass().getSimpleName(), entity.locX, entity.locY, entity.locZ);
						}
					}
					default -> System.out.println("Unknown line: " + line);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	private static double number(String[] words, int index, double otherwise) {
		return words.length > index ? Double.parseDouble(words[index]) : otherwise;
	}
}
