package org.bukkit.event.player;

/**
 * Stand-in for the Bukkit API: a player has joined the server.
 */
public class PlayerJoinEvent {
}
