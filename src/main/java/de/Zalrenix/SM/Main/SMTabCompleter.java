/*
 * Suggests four SimpleMessages subcommand names for the first argument only, with no feature flag
 * check, and an empty list for later arguments.
 */
package de.Zalrenix.SM.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class SMTabCompleter
implements TabCompleter {
	private Main plugin;

	public SMTabCompleter(Main main) {
		this.plugin = main;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		List<String> smnames = new ArrayList<String>();
		smnames.add("reload");
		smnames.add("help");
		smnames.add("add");
		smnames.add("remove");
		if (args.length == 1) {
			return smnames;
		}
		// An empty list, rather than null, makes Bukkit offer no suggestions at all instead of
		// player names.
		smnames.clear();
		return smnames;
	}
}
