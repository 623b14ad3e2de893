/*
 * Registers the join listener with the plugin instance; a NullPointerException there is caught and
 * ignored.
 */
package de.Zalrenix.SM.Listener;

import de.Zalrenix.SM.Main.Main;

import org.bukkit.Bukkit;

public class RegisterListener {
	public static void registerListener() {
		try {
			Bukkit.getPluginManager().registerEvents(new Join_Listener(), Main.getInstance());
		}
		catch (NullPointerException e) {
		}
	}
}
