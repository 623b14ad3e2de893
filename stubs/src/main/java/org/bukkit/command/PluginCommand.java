package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Bukkit API: a command of plugin.yml, run by its executor and completed by its
 * tab completer.
 */
public class PluginCommand extends Command {
	private CommandExecutor executor;
	private TabCompleter completer;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean handled = executor != null && executor.onCommand(sender, this, label, args);
		if (!handled) {
			// Like a server, answers a command its executor did not handle with the default usage.
			sender.sendMessage("/" + getName());
		}
		return handled;
	}

	public List<String> tabComplete(CommandSender sender, String label, String[] args) {
		return completer == null ? new ArrayList<String>() : completer.onTabComplete(sender, this, label, args);
	}
}
