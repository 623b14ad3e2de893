package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Bukkit API: the base of a plug-in's main class. The stand-in server fills
 * commands from plugin.yml, keyed by lower-case name.
 */
public abstract class JavaPlugin implements Plugin {
	public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
