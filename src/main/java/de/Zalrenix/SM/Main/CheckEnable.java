package de.Zalrenix.SM.Main;

import de.Zalrenix.SM.Commands.SM_Command;

public class CheckEnable {
	/**
	 * Copies the SM.TS, SM.TW and SM.YT flags into Main; a missing key reads as false.
	 */
	public static void Check() {
		if (SM_Command.cfg.getBoolean("SM.TS")) {
			Main.TeamSpeak = true;
		} else {
			Main.TeamSpeak = false;
		}
		
		if (SM_Command.cfg.getBoolean("SM.TW")) {
			Main.Twitter = true;
		} else {
			Main.Twitter = false;
		}
		
		if (SM_Command.cfg.getBoolean("SM.YT")) {
			Main.Youtube = true;
		} else {
			Main.Youtube = false;
		}
		
	}
}
