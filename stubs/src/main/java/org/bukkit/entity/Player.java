package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit API: a player on the server.
 */
public interface Player extends CommandSender {
	boolean hasPermission(String permission);

	Server getServer();

	/**
	 * Runs a command, given without its slash, as this player.
	 */
	boolean performCommand(String command);
}
