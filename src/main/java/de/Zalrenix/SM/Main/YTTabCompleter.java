/*
 * Suggests the Youtube subcommand names for the first argument while Main.Youtube is on, and an
 * empty list otherwise.
 */
package de.Zalrenix.SM.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class YTTabCompleter
implements TabCompleter {
	private Main plugin;

	public YTTabCompleter(Main main) {
		this.plugin = main;
	}

	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		List<String> YTnames = new ArrayList<String>();
		// There is no entry for setting text, because YT_Command treats any other first word as
		// the new link.
		if (Main.Youtube == true) {
			YTnames.add("reload");
			YTnames.add("boardcast");
			YTnames.add("reset");
			YTnames.add("help");
			if (args.length == 1) {
				return YTnames;
			}
		}
		YTnames.clear();
		return YTnames;
	}
}
