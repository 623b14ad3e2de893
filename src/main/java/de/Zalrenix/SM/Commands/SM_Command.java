/*
 * Handles the SimpleMessages command for players. With no arguments it shows version information;
 * otherwise it dispatches on the first argument to reload, help, add or remove. The add and remove
 * subcommands toggle one of three static flags on Main (TeamSpeak, Youtube, Twitter) and mirror
 * that change in the SH.TS, SH.YT and SH.TW keys of the shared Config.yml configuration.
 * TS_Command and TW_Command read those same flags to decide whether they respond at all. The
 * configuration is loaded once when the class is initialized and written back after each permitted
 * add or remove.
 */
package de.Zalrenix.SM.Commands;

import de.Zalrenix.SM.Main.Config;
import de.Zalrenix.SM.Main.Main;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SM_Command implements CommandExecutor {
	/**
	 * Shared by every instance; add and remove edit the in-memory cfg below and then save it over
	 * this file.
	 */
	public static File file = new File("plugins/SimpleMessages", "Config.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(SM_Command.file);

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders get the notice on standard error, and returning true keeps Bukkit from
		// printing the command's usage text.
		if (!(sender instanceof Player)) {
			System.err.println(Main.pl + "Please perform this Command only when you are a Player");
			return true;
		}
		Player p = (Player) sender;
		// Only the SimpleMessages name is handled; any other name falls through to the final
		// return true.
		if (cmd.getName().equalsIgnoreCase("SimpleMessages")) {
			if (args.length == 0) {
				if (p.hasPermission("SimpleMessages.show")) {
					p.sendMessage(ChatColor.GRAY + Main.pl + "is Enabled (Version: " + Main.version + ")");
					p.sendMessage(ChatColor.GRAY + Main.pl + "Please report Bugs and send me Ideas");
					p.sendMessage(ChatColor.GRAY + Main.pl + "For help, please perform /SimpleMessages help");
				} else {
					p.sendMessage(ChatColor.DARK_RED + Main.error);
				}
			} else {
				if (args[0].equalsIgnoreCase("reload")) {
					// Extra arguments are rejected before the permission check, so
					// "/SimpleMessages reload now" fails even for permitted players.
					if (args.length >= 2) {
						p.sendMessage(ChatColor.DARK_RED + "To many Arguments!");
					} else if (p.hasPermission("SimpleMessages.reload")) {
						// Reloads the entire server through Server.reload, not just this plugin's
						// configuration.
						p.getServer().reload();
						p.sendMessage(ChatColor.GRAY + Main.pl + "You reload the Config successfully ");
					} else {
						p.sendMessage(ChatColor.DARK_RED + Main.error);
					}

				} else if (args[0].equalsIgnoreCase("help")) {
					if (args.length >= 2) {
						p.sendMessage(ChatColor.DARK_RED + "To many Arguments!");
					} else if (p.hasPermission("SimpleMessages.help")) {
						p.sendMessage(ChatColor.AQUA + "/SimpleMessages");
						p.sendMessage(ChatColor.AQUA + " > Show the Version");
						p.sendMessage(ChatColor.AQUA + "/SimpleMessages reload");
						p.sendMessage(ChatColor.AQUA + " > Reload all Configs");
						p.sendMessage(ChatColor.AQUA + "/SimpleMessages"
								+ " add [TeamSpeak | Twitter | Youtube ](more follow)");
						p.sendMessage(ChatColor.AQUA + " > Add a Plugin");
						p.sendMessage(ChatColor.AQUA + "/SimpleMessages"
								+ " remove [TeamSpeak | Twitter | Youtube ](more follow)");
						p.sendMessage(ChatColor.AQUA + " > Remove a Plugin");
						p.sendMessage(ChatColor.AQUA + "/SimpleMessages help");
						p.sendMessage(ChatColor.AQUA + " > Show the help");
					} else {
						p.sendMessage(ChatColor.DARK_RED + Main.error);
					}
				} else if (args[0].equalsIgnoreCase("add")) {
					// Exactly two arguments are required, for example "add TeamSpeak"; any other
					// count shows the add usage line.
					if (args.length == 2) {
						// A player without the add permission gets no reply at all, unlike the
						// other subcommands, which send Main.error.
						if (p.hasPermission("SimpleMessages.add")) {
							if (args[1].equalsIgnoreCase("TeamSpeak")) {
								if (Main.TeamSpeak) {
									p.sendMessage(
											ChatColor.DARK_RED + Main.pl + "Plugin is already enabled. Please use /TeamSpeak");
								} else {
									// The key is written to cfg, the runtime flag that TS_Command
									// checks is set, and Config.ConfigTS is called, in that order.
									cfg.set("SH.TS", true);
									p.sendMessage(ChatColor.GRAY + Main.pl + "Plugin (TeamSpeak) succsessfully enabeld");
									Main.TeamSpeak = true;
									Config.ConfigTS();
								}
							} else if (args[1].equalsIgnoreCase("Youtube")) {
								if (Main.Youtube) {
									p.sendMessage(
											ChatColor.DARK_RED + Main.pl + "Plugin is already enabled. Please use /Youtube");
								} else {
									cfg.set("SH.YT", true);
									p.sendMessage(ChatColor.GRAY + Main.pl + "Plugin (Youtube) succsessfully enabeld");
									Main.Youtube = true;
									Config.ConfigYT();
								}
							} else if (args[1].equalsIgnoreCase("Twitter")) {
								if (Main.Twitter) {
									p.sendMessage(
											ChatColor.DARK_RED + Main.pl + "Plugin is already enabled. Please use /Twitter");
								} else {
									cfg.set("SH.TW", true);
									p.sendMessage(ChatColor.GRAY + Main.pl + "Plugin (Twitter) succsessfully enabeld");
									Main.Twitter = true;
									Config.ConfigTW();
								}
							} else {
								p.sendMessage(ChatColor.DARK_RED + "Please use /SimpleMessages add [TeamSpeak | Twitter | Youtube ](more follow)!");
							}
							// Runs after every permitted add, including unknown names or
							// already-enabled features, in which case it rewrites unchanged
							// values; an IOException is only printed, and the flag change stays in
							// memory.
							try {
								cfg.save(file);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}

					} else {
						p.sendMessage(ChatColor.DARK_RED + "Please use /SimpleMessages add [TeamSpeak | Twitter | Youtube ](more follow)!");
					}

				} else if (args[0].equalsIgnoreCase("remove")) {
					if (args.length == 2) {
						// Missing remove permission likewise produces no reply.
						if (p.hasPermission("SimpleMessages.remove")) {
							if (args[1].equalsIgnoreCase("TeamSpeak")) {
								if (Main.TeamSpeak) {
									// Removal clears both the stored key and the runtime flag but
									// calls no Config method, unlike add.
									cfg.set("SH.TS", false);
									p.sendMessage(ChatColor.GRAY + Main.pl + "Plugin (TeamSpeak) succsessfully disabeld");
									Main.TeamSpeak = false;
								} else {
									p.sendMessage(ChatColor.DARK_RED + Main.pl + "Plugin is already disabeld.");
								}
							} else if (args[1].equalsIgnoreCase("Youtube")) {
								if (Main.Youtube) {
									cfg.set("SH.YT", false);
									p.sendMessage(ChatColor.GRAY + Main.pl + "Plugin (Youtube) succsessfully disabeld");
									Main.Youtube = false;
								} else {
									p.sendMessage(ChatColor.DARK_RED + Main.pl + "Plugin is already disabeld.");
								}
							} else if (args[1].equalsIgnoreCase("Twitter")) {
								if (Main.Twitter) {
									cfg.set("SH.TW", false);
									p.sendMessage(ChatColor.GRAY + Main.pl + "Plugin (Twitter) succsessfully disabeld");
									Main.Twitter = false;
								} else {
									p.sendMessage(ChatColor.DARK_RED + Main.pl + "Plugin is already disabeld.");
								}
							}else {
								p.sendMessage(ChatColor.DARK_RED + "Please use /SimpleMessages remove [TeamSpeak | Twitter | Youtube ](more follow)!");
							}
							// Saved on every permitted remove, whether or not a flag actually
							// changed.
							try {
								cfg.save(file);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					} else {
						p.sendMessage(ChatColor.DARK_RED + "Please use /SimpleMessages remove [TeamSpeak | Twitter | Youtube ](more follow)!");
					}
				}
			}
		}
		// Always true, so Bukkit never shows the usage text, including for wrong argument counts.
		return true;
	}
}
