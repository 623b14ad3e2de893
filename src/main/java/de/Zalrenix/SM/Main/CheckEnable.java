package de.Zalrenix.SM.Main;

import de.Zalrenix.SM.Commands.SM_Command;

public class CheckEnable {
	/**
	 * Copies the SH.TS, SH.TW and SH.YT flags into Main; a missing key reads as false.
	 */
	public static void Check() {
		if (SM_Command.cfg.getBoolean("SH.TS")) {
			Main.TeamSpeak = true;
		} else {
			Main.TeamSpeak = false;
		}
		
		if (SM_Command.cfg.getBoolean("SH.TW")) {
			Main.Twitter = true;
		} else {
			Main.Twitter = false;
		}
		
		if (SM_Command.cfg.getBoolean("SH.YT")) {
			Main.Youtube = true;
		} else {
			Main.Youtube = false;
		}
		
	}
}
