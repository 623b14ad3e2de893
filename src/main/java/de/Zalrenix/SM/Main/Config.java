/*
 * Creates each feature's YAML file with default entries when it does not exist yet. The four
 * methods share one pattern: make the folder, create the empty file, set defaults on the command
 * class's already-loaded static cfg, then save it. An existing file is left untouched, and only a
 * console line is printed, so hand edits are kept.
 */
package de.Zalrenix.SM.Main;

import de.Zalrenix.SM.Commands.SM_Command;
import de.Zalrenix.SM.Commands.TS_Command;
import de.Zalrenix.SM.Commands.TW_Command;
import de.Zalrenix.SM.Commands.YT_Command;

import java.io.IOException;

public class Config {
	public static void ConfigYT() {
		if (!YT_Command.file.exists()) {
			// The folder is made first because createNewFile fails when plugins/SimpleMessages
			// does not exist yet.
			YT_Command.file.getParentFile().mkdirs();
			try {
				YT_Command.file.createNewFile();
			}
			catch (IOException e1) {
				// A failed create is only printed; the code still sets the defaults and tries the
				// save.
				e1.printStackTrace();
			}
			// The defaults go into the same cfg object that YT_Command reads, so they are usable
			// at once without loading the file again.
			YT_Command.cfg.set("YT.Link", "Your Youtube Link. Perform /Youtube");
			YT_Command.cfg.set("YT.ResetLink", "Your Youtube Link. Perform /Youtube reset");
			// The '#' key holds a note for whoever edits the file by hand; YT_Command never reads
			// it.
			YT_Command.cfg.set("YT.#", "Perform /Youtube reload after Change. If not, the Plugin reset the Strings. Use >$< For Color Codes");
			try {
				YT_Command.cfg.save(YT_Command.file);
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			System.out.println(Main.pl + "Youtube Config found!");
		}
	}

	public static void ConfigTW() {
		if (!TW_Command.file.exists()) {
			TW_Command.file.getParentFile().mkdirs();
			try {
				TW_Command.file.createNewFile();
			}
			catch (IOException e1) {
				e1.printStackTrace();
			}
			TW_Command.cfg.set("TW.Link", "Your Twitter Link. Perform /Twitter");
			TW_Command.cfg.set("TW.ResetLink", "Your Twitter Link. Perform /Twitter reset");
			TW_Command.cfg.set("TW.#", "Perform /Twitter reload after Change. If not, the Plugin reset the Strings. Use >$< For Color Codes");
			try {
				TW_Command.cfg.save(TW_Command.file);
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			System.out.println(Main.pl + "Twitter Config found!");
		}
	}

	public static void ConfigTS() {
		if (!TS_Command.file.exists()) {
			TS_Command.file.getParentFile().mkdirs();
			try {
				TS_Command.file.createNewFile();
			}
			catch (IOException e1) {
				e1.printStackTrace();
			}
			TS_Command.cfg.set("TS.Link", "Your TeamSpeak Link. Perform /TeamSpeak");
			TS_Command.cfg.set("TS.ResetLink", "Your TeamSpeak Link. Perform /TeamSpeak reset");
			TS_Command.cfg.set("TS.#", "Perform /TeamSpeak reload after Change. If not, the Plugin reset the Strings. Use >$< For Color Codes");
			try {
				TS_Command.cfg.save(TS_Command.file);
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			System.out.println(Main.pl + "TeamSpeak Config found!");
		}
	}
	
	public static void ConfigSH() {
		if (!SM_Command.file.exists()) {
			SM_Command.file.getParentFile().mkdirs();
			try {
				SM_Command.file.createNewFile();
			}
			catch (IOException e1) {
				e1.printStackTrace();
			}
			// All three features start off; CheckEnable copies these flags into Main on a later
			// enable.
			SM_Command.cfg.set("SH.TS", false);
			SM_Command.cfg.set("SH.TW", false);
			SM_Command.cfg.set("SH.YT", false);
			try {
				SM_Command.cfg.save(SM_Command.file);
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			System.out.println(Main.pl + "Main Config found!");
		}
	}
}
