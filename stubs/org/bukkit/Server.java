// Stand-in for Bukkit's server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();

	/** The online player of that name, case ignored; null when there is none. */
	Player getPlayer(String name);

	/** Sends the message to every player and the console. */
	void broadcastMessage(String message);
}
