/*
 * Suggests the TeamSpeak subcommand names for the first argument, but only while Main.TeamSpeak is
 * on; otherwise it returns an empty list.
 */
package de.Zalrenix.SM.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TSTabCompleter
implements TabCompleter {
	private Main plugin;

	public TSTabCompleter(Main main) {
		this.plugin = main;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		List<String> tsnames = new ArrayList<String>();
		if (Main.TeamSpeak == true) {
			tsnames.add("reload");
			tsnames.add("boardcast");
			tsnames.add("reset");
			tsnames.add("help");
			if (args.length == 1) {
				return tsnames;
			}
		}
		// Clearing covers both the flag-off case and later arguments; an empty list keeps Bukkit
		// from suggesting player names.
		tsnames.clear();
		return tsnames;
	}
}
