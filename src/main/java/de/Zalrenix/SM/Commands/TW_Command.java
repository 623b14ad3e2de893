/*
 * Serves the Twitter command while Main.Twitter is set, managing one text stored under TW.Link in
 * TwitterLink.yml. With no arguments the player sees the text; boardcast sends it to everyone,
 * reset copies TW.ResetLink over it, reload reloads the server, and help lists the forms. Any
 * other first word begins replacement text, which is joined with spaces and saved at once. The
 * text is stored with '$' color codes and translated only when displayed. The configuration is
 * static and loaded once per class, while Link and Link2 are scratch fields on the executor
 * instance that each call overwrites.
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

public class TW_Command implements CommandExecutor {

	/**
	 * Receives the color-translated text right before it is sent or broadcast.
	 */
	public String Link2 = "";
	/**
	 * Receives the raw text to store, from TW.ResetLink or from the player's words.
	 */
	public String Link = "";
	public static File file = new File("plugins/SimpleMessages", "TwitterLink.yml");
	/**
	 * Loaded once when the class is initialized; every save writes this in-memory copy back to the
	 * file.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(TW_Command.file);

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// When the Twitter flag is off, the command does nothing and returns true.
		if (Main.Twitter) {
			if (!(sender instanceof Player)) {
				System.err.println(Main.pl + "Please perform this Command only when you are a Player");
				return true;
			}
			Player p = (Player) sender;
			// The name is compared ignoring case, so the registered "Twitter" matches; returning
			// false makes Bukkit show the usage text.
			if (!cmd.getName().equalsIgnoreCase("twitter")) {
				return false;
			}

			if (args.length == 0) {
				if (p.hasPermission("Twitter.getLink")) {
					// A stored "$bFollow us" is shown in aqua as "Follow us", because '$' is the
					// color prefix.
					Link2 = ChatColor.translateAlternateColorCodes('$', cfg.getString("TW.Link"));

					p.sendMessage(Link2);

				} else {
					p.sendMessage(ChatColor.DARK_RED + Main.error);
				}
			} else {
				// Only the spelling "boardcast" is a keyword; "broadcast" falls to the last branch
				// and becomes the new link text.
				if (args[0].equalsIgnoreCase("boardcast")) {
					if (args.length >= 2) {
						p.sendMessage(ChatColor.DARK_RED + "To many Arguments!");
					} else if (p.hasPermission("Twitter.boardcast")) {
						Link2 = ChatColor.translateAlternateColorCodes('$', cfg.getString("TW.Link"));
						Bukkit.broadcastMessage(Link2);
						p.sendMessage(ChatColor.GRAY + "You boardcast the Twitter Link");

					} else {
						p.sendMessage(ChatColor.DARK_RED + Main.error);
					}

				} else if (args[0].equalsIgnoreCase("reset")) {
					if (args.length >= 2) {
						p.sendMessage(ChatColor.DARK_RED + "To many Arguments!");
					} else if (p.hasPermission("Twitter.reset")) {
						// Copies the backup text into TW.Link and saves; TW.ResetLink is left as
						// it was.
						Link = cfg.getString("TW.ResetLink");
						cfg.set("TW.Link", Link);
						try {
							cfg.save(file);
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(ChatColor.GRAY + "You Reset the Twitter Link");
						// Re-running the bare command shows the restored text only to players who
						// also hold Twitter.getLink.
						p.performCommand("twitter");
					} else {
						p.sendMessage(ChatColor.DARK_RED + Main.error);
					}
				} else if (args[0].equalsIgnoreCase("reload")) {
					if (args.length >= 2) {
						p.sendMessage(ChatColor.DARK_RED + "To many Arguments!");
					} else if (p.hasPermission("Twitter.reload")) {
						// Reloads the whole server through Server.reload.
						p.getServer().reload();
						p.sendMessage(ChatColor.GRAY + "You reload the Config");

					} else {
						p.sendMessage(ChatColor.DARK_RED + Main.error);
					}
				} else if (args[0].equalsIgnoreCase("help")) {
					if (args.length >= 2) {
						p.sendMessage(ChatColor.DARK_RED + "To many Arguments!");
					} else if (p.hasPermission("Twitter.help")) {
						p.sendMessage(ChatColor.AQUA + "/Twitter");
						p.sendMessage(ChatColor.AQUA + " > Show the Twitter Link");
						p.sendMessage(ChatColor.AQUA + "/Twitter 'Your text'");
						p.sendMessage(ChatColor.AQUA + " > Set your text to the Twitter Link");
						p.sendMessage(ChatColor.AQUA + "/Twitter reload");
						p.sendMessage(ChatColor.AQUA + " > Reload the Config");
						p.sendMessage(ChatColor.AQUA + "/Twitter boardcast");
						p.sendMessage(ChatColor.AQUA + " > Boardcast your Twitter Link");
						p.sendMessage(ChatColor.AQUA + "/Twitter reset");
						p.sendMessage(ChatColor.AQUA + " > Reset the Twitter Link from the Config");
						p.sendMessage(ChatColor.AQUA + "/Twitter help");
						p.sendMessage(ChatColor.AQUA + " > Show the help");

					} else {
						p.sendMessage(ChatColor.DARK_RED + Main.error);
					}

				} else {

					// Any unrecognized first word lands here; "/Twitter Follow $bus" stores
					// "Follow $bus", which is shown with "us" in aqua.
					if (p.hasPermission("Twitter.setLink")) {
						// Starts from the current stored link, so 11 or more words leave that
						// text in place.
						Link = cfg.getString("TW.Link");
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
						// After this warning, execution still echoes and saves the unchanged
						// stored text.
						if (args.length >= 11) {
							p.sendMessage(ChatColor.DARK_RED + "To many Arguments!"
									+ "For more Arguments please open the Twitter.yml in the Plugin Folder!");
						}

						// The echoed text is translated for display; the raw '$' form is what gets
						// stored.
						p.sendMessage(ChatColor.GRAY + "/Twitter | /tw set to: '"
								+ ChatColor.translateAlternateColorCodes('$', Link) + "'");
						cfg.set("TW.Link", Link);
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
		// Also returned when Main.Twitter is false, so the disabled command replies with nothing.
		return true;
	}
}
