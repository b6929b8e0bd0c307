// Stand-in for Bukkit's plugin base class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
	private final List<PluginCommand> commands = new ArrayList<>();
	private Server server;
	private File dataFolder;
	private YamlConfiguration config;
	private boolean enabled;

	/** Called by the server as it loads the plugin, with the commands of plugin.yml. */
	@SuppressWarnings("unchecked")
	public void initialize(Server server, File dataFolder, Map<String, Map<String, Object>> commands) {
		this.server = server;
		this.dataFolder = dataFolder;
		commands.forEach((name, keys) -> this.commands.add(new PluginCommand(name, (List<String>) keys.getOrDefault("aliases", List.of()), this)));
	}

	public void onLoad() {
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	/** The data folder's config.yml over the bundled one, read once. */
	public YamlConfiguration getConfig() {
		if (config == null) {
			try {
				config = new YamlConfiguration(new File(dataFolder, "config.yml"), getResource("config.yml"));
			} catch (IOException e) {
				// Bukkit logs a read error and still returns a configuration, but here a failed
				// read throws.
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	/** The command of that name or alias; null when there is none. */
	public PluginCommand getCommand(String name) {
		for (PluginCommand command : commands) {
			if (command.getName().equalsIgnoreCase(name) || command.aliases.contains(name.toLowerCase())) {
				return command;
			}
		}
		return null;
	}

	public void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
				// Bukkit's setEnabled only calls onEnable or onDisable, but here disabling also
				// empties the command list, so getCommand then returns null.
				commands.clear();
			}
		}
	}
}
