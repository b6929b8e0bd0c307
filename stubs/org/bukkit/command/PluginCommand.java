// Stand-in for Bukkit's plugin command: a command of plugin.yml, its aliases and its executor.
package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
	public final List<String> aliases;
	private final JavaPlugin plugin;
	private CommandExecutor executor;

	public PluginCommand(String name, List<String> aliases, JavaPlugin plugin) {
		super(name);
		this.aliases = aliases;
		this.plugin = plugin;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public void execute(CommandSender sender, String label, String[] args) {
		// The result is ignored; Bukkit prints the usage when it is false.
		executor.onCommand(sender, this, label, args);
	}
}
