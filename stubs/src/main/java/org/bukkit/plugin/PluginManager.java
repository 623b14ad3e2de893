package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Listener;

/**
 * Stand-in for the Bukkit API: keeps the listeners that plug-ins register.
 */
public class PluginManager {
	public final List<Listener> listeners = new ArrayList<Listener>();

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}
}
