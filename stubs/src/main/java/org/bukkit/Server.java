package org.bukkit;

import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for the Bukkit API: the server a plug-in runs on.
 */
public interface Server {
	PluginManager getPluginManager();

	void broadcastMessage(String message);

	void reload();
}
