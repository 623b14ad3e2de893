/*
 * Binds the four command names to their executors on the plugin instance; if any name lookup
 * yields null, the resulting NullPointerException is swallowed and the remaining bindings are
 * skipped.
 */
package de.Zalrenix.SM.Commands;

import de.Zalrenix.SM.Main.Main;

public class RegisterCommands {
	public static void registerCommand() {
		try {
			Main m = Main.getInstance();
			m.getCommand("Youtube").setExecutor(new YT_Command());
			m.getCommand("Twitter").setExecutor(new TW_Command());
			m.getCommand("TeamSpeak").setExecutor(new TS_Command());
			m.getCommand("SimpleMessages").setExecutor(new SM_Command());
		} catch (NullPointerException e) {

		}

	}
}
