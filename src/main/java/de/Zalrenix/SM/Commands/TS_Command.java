/*
 * Serves the TeamSpeak command while Main.TeamSpeak is set, managing one text stored under TS.Link
 * in TeamSpeakIP.yml. With no arguments it shows the text to the player; the boardcast, reset,
 * reload and help keywords broadcast it, restore it from TS.ResetLink, reload the server or list
 * usage. Any other first word starts new link text, which is joined with spaces, stored raw and
 * saved immediately. The text is kept with '$' color codes and translated each time it is shown,
 * so the file stays readable and editable. The configuration is static and loaded once; Link and
 * Link2 are per-instance scratch values that each call overwrites.
 */
package de.Zalrenix.SM.Commands;

import de.Zalrenix.SM.Main.Main;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class TS_Command implements CommandExecutor {
	/**
	 * Holds the color-translated text just before it is sent or broadcast.
	 */
	public String Link2 = "";
	/**
	 * Holds the raw text being stored, either the reset value or the words the player typed.
	 */
	public String Link = "";
	public static File file = new File("plugins/SimpleMessages", "TeamSpeakIP.yml");
	/**
	 * Loaded once at class initialization; reset and setLink modify this copy and save it back
	 * over the file.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(TS_Command.file);

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// When the TeamSpeak flag is off, the command does nothing and falls through to return
		// true.
		if (Main.TeamSpeak) {
			if (!(sender instanceof Player)) {
				System.err.println(Main.pl + "Please perform this Command only when you are a Player");
				return true;
			}
			Player p = (Player) sender;
			// Returning false makes Bukkit show this command's usage text.
			if (!cmd.getName().equalsIgnoreCase("TeamSpeak")) {
				return false;
			}
			if (args.length == 0) {
				if (p.hasPermission("TeamSpeak.getLink")) {
					// '$' acts as the color prefix, so a stored "$aJoin us" is shown in green as
					// "Join us".
					Link2 = ChatColor.translateAlternateColorCodes('$', cfg.getString("TS.Link"));
					p.sendMessage(Link2);

				} else {
					p.sendMessage(ChatColor.DARK_RED + Main.error);
				}
			} else {
				// The keyword is matched as spelled, ignoring case, so "broadcast" is not
				// recognized and would instead be stored as new link text.
				if (args[0].equalsIgnoreCase("boardcast")) {
					if (args.length >= 2) {
						p.sendMessage(ChatColor.DARK_RED + "To many ArgumenTS!");
					} else if (p.hasPermission("TeamSpeak.boardcast")) {
						Link2 = ChatColor.translateAlternateColorCodes('$', cfg.getString("TS.Link"));
						Bukkit.broadcastMessage(Link2);
						p.sendMessage(ChatColor.GRAY + "You boardcast the TeamSpeak Link");

					} else {
						p.sendMessage(ChatColor.DARK_RED + Main.error);
					}

				} else if (args[0].equalsIgnoreCase("reset")) {
					if (args.length >= 2) {
						p.sendMessage(ChatColor.DARK_RED + "To many ArgumenTS!");
					} else if (p.hasPermission("TeamSpeak.reset")) {
						// The backup text under TS.ResetLink is copied into TS.Link and saved,
						// leaving TS.ResetLink itself unchanged.
						Link = cfg.getString("TS.ResetLink");
						cfg.set("TS.Link", Link);
						try {
							cfg.save(file);
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(ChatColor.GRAY + "You Reset the TeamSpeak Link");
						// Re-runs the bare command so the player sees the restored text, but only
						// if they also hold TeamSpeak.getLink.
						p.performCommand("TeamSpeak");
					} else {
						p.sendMessage(ChatColor.DARK_RED + Main.error);
					}
				} else if (args[0].equalsIgnoreCase("reload")) {
					if (args.length >= 2) {
						p.sendMessage(ChatColor.DARK_RED + "To many ArgumenTS!");
					} else if (p.hasPermission("TeamSpeak.reload")) {
						// Reloads the whole server through Server.reload.
						p.getServer().reload();
						p.sendMessage(ChatColor.GRAY + "You reload the Config");

					} else {
						p.sendMessage(ChatColor.DARK_RED + Main.error);
					}
				} else if (args[0].equalsIgnoreCase("help")) {
					if (args.length >= 2) {
						p.sendMessage(ChatColor.DARK_RED + "To many ArgumenTS!");
					} else if (p.hasPermission("TeamSpeak.help")) {
						p.sendMessage(ChatColor.AQUA + "/TeamSpeak");
						p.sendMessage(ChatColor.AQUA + " > Show the TeamSpeak Link");
						p.sendMessage(ChatColor.AQUA + "/TeamSpeak 'Your text'");
						p.sendMessage(ChatColor.AQUA + " > Set your text to the TeamSpeak Link");
						p.sendMessage(ChatColor.AQUA + "/TeamSpeak reload");
						p.sendMessage(ChatColor.AQUA + " > Reload the Config");
						p.sendMessage(ChatColor.AQUA + "/TeamSpeak boardcast");
						p.sendMessage(ChatColor.AQUA + " > Boardcast your TeamSpeak Link");
						p.sendMessage(ChatColor.AQUA + "/TeamSpeak reset");
						p.sendMessage(ChatColor.AQUA + " > Reset the TeamSpeak Link from the Config");
						p.sendMessage(ChatColor.AQUA + "/TeamSpeak help");
						p.sendMessage(ChatColor.AQUA + " > Show the help");

					} else {
						p.sendMessage(ChatColor.DARK_RED + Main.error);
					}

				} else {

					// Reached for any first word that is not a keyword; for example "/TeamSpeak
					// Join our server" gives three arguments and stores "Join our server".
					if (p.hasPermission("TeamSpeak.setLink")) {
						// Starts from the current stored link, so 11 or more words keep that
						// text instead of a new one.
						Link = cfg.getString("TS.Link");
						if (args.length == 1) {
							Link = args[0];
						}
						if (args.length == 2) {
							Link = args[0] + " " + args[1];

						}
						if (args.length == 3) {
							Link = args[0] + " " + args[1] + " " + args[2];

						}
						if (args.length == 4) {
							Link = args[0] + " " + args[1] + " " + args[2] + " " + args[3];

						}

						if (args.length == 5) {
							Link = args[0] + " " + args[1] + " " + args[2] + " " + args[3] + " " + args[4];

						}
						if (args.length == 6) {
							Link = args[0] + " " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " "
									+ args[5];

						}
						if (args.length == 7) {
							Link = args[0] + " " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " "
									+ args[5] + " " + args[6];

						}
						if (args.length == 8) {
							Link = args[0] + " " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " "
									+ args[5] + " " + args[6] + " " + args[7];

						}
						if (args.length == 9) {
							Link = args[0] + " " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " "
									+ args[5] + " " + args[6] + " " + args[7] + " " + args[8];

						}
						if (args.length == 10) {
							Link = args[0] + " " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " "
									+ args[5] + " " + args[6] + " " + args[7] + " " + args[8] + " " + args[9];

						}
						// The warning is followed by the normal echo and save, so the unchanged
						// stored text is written back.
						if (args.length >= 11) {
							p.sendMessage(ChatColor.DARK_RED + "To many ArgumenTS!"
									+ "For more ArgumenTS please open the TeamSpeak.yml in the Plugin Folder!");
						}

						// The echo shows the colored form, while the next line stores the raw '$'
						// form.
						p.sendMessage(ChatColor.GRAY + "/TeamSpeak | /TS set to: '"
								+ ChatColor.translateAlternateColorCodes('$', Link) + "'");
						cfg.set("TS.Link", Link);
						try {
							cfg.save(file);
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else {
						p.sendMessage(ChatColor.DARK_RED + Main.error);
					}
				}
			}
		}
		// Also reached when Main.TeamSpeak is false, so a disabled command gives no output and no
		// usage text.
		return true;
	}
}
