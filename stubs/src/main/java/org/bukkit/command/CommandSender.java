package org.bukkit.command;

/**
 * Stand-in for the Bukkit API: whoever runs a command, a player or the console.
 */
public interface CommandSender {
	void sendMessage(String message);
}
