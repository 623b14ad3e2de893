/*
 * Suggests the Twitter subcommand names for the first argument, but only while Main.Twitter is on;
 * otherwise it returns an empty list.
 */
package de.Zalrenix.SM.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TWTabCompleter
implements TabCompleter {
	private Main plugin;

	public TWTabCompleter(Main main) {
		this.plugin = main;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		List<String> twnames = new ArrayList<String>();
		if (Main.Twitter == true) {
			twnames.add("reload");
			twnames.add("boardcast");
			twnames.add("reset");
			twnames.add("help");
			if (args.length == 1) {
				return twnames;
			}
		}
		// Clearing covers both the flag-off case and later arguments; an empty list keeps Bukkit
		// from suggesting player names.
		twnames.clear();
		return twnames;
	}
}
