// Stand-in for the game server's entity registry: records the name and id of each entity class.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class EntityTypes {
	public static final Map<Class<?>, String> names = new HashMap<>();
	public static final Map<Class<?>, Integer> ids = new HashMap<>();

	private static void a(Class<?> entityClass, String name, int id) {
		names.put(entityClass, name);
		ids.put(entityClass, id);
	}
}
