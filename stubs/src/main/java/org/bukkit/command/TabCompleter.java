package org.bukkit.command;

import java.util.List;

/**
 * Stand-in for the Bukkit API: offers completions for a command's arguments.
 */
public interface TabCompleter {
	List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args);
}
