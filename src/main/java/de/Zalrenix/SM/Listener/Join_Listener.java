/*
 * Listens for player joins; the handler body is empty, so a join causes no action.
 */
package de.Zalrenix.SM.Listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join_Listener
implements Listener {
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
	}
}
