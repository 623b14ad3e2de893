package org.bukkit.event;

/**
 * Stand-in for the Bukkit API: a class whose methods handle events.
 */
public interface Listener {
}
