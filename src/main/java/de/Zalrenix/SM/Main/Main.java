/*
 * Plugin entry point: on enable it stores the instance, reads the feature flags, registers the
 * commands and the listener, creates the files of the enabled features, and attaches the tab
 * completers.
 */
package de.Zalrenix.SM.Main;

import de.Zalrenix.SM.Commands.RegisterCommands;
import de.Zalrenix.SM.Listener.RegisterListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main
extends JavaPlugin {
	public static String pl = "[SimpleMessages] ";
	private static Main m;
	public static String error = "You can\u00b4t do this!";
	public static String version = "2.0.1";
	public static boolean Twitter = false;
	public static boolean Youtube = false;
	public static boolean TeamSpeak = false;

	@Override
	public void onEnable() {
		// This is set first, because RegisterListener reads it through getInstance.
		Main.m = this;
		// This runs before the Config calls because the flags decide which files get created; on a
		// first start the main file is missing, so all three flags read false.
		CheckEnable.Check();
		System.out.println(pl + "enable");
		RegisterCommands.registerCommand();
		RegisterListener.registerListener();
		if (Main.Youtube == true) {
			Config.ConfigYT();
		}
		this.getCommand("Youtube").setTabCompleter(new YTTabCompleter(this));
		if (Main.Twitter == true) {
			Config.ConfigTW();
		}
		this.getCommand("Twitter").setTabCompleter(new TWTabCompleter(this));
		if (Main.TeamSpeak == true) {
			Config.ConfigTS();
		}
		this.getCommand("TeamSpeak").setTabCompleter(new TSTabCompleter(this));
		Config.ConfigSH();
		this.getCommand("SimpleMessages").setTabCompleter(new SMTabCompleter(this));
	}

	@Override
	public void onDisable() {
		System.out.println(pl + "disable");
	}

	public static Main getInstance() {
		return m;
	}
}
