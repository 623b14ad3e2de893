/*
 * Handles the Youtube command, which shows, broadcasts, resets or replaces one text stored under
 * YT.Link in a YAML file. The text keeps '$' as its color-code character and is translated only
 * when sent. Config fills the same static cfg with defaults on a first start. A call checks the
 * Main.Youtube flag, then the sender type, then the first argument; any first word that is not a
 * subcommand becomes the new text. Each branch checks its own permission before acting.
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

public class YT_Command
implements CommandExecutor {
	/**
	 * Link2 holds the color-translated text for sending, and Link holds raw text with '$' codes as
	 * written to the file; each call sets them before reading them.
	 */
	public String Link2 = "";
	public String Link = "";
	/**
	 * A relative path, so it resolves against the server process's working directory.
	 */
	public static File file = new File("plugins/SimpleMessages", "YoutubeLink.yml");
	/**
	 * Read once, when the class is initialized; a missing file gives an empty configuration, and
	 * later edits on disk are not seen by this object.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// When Youtube is off in the main config, the command does nothing. Every path that reaches
		// the end returns true, so Bukkit adds no usage text.
		if (Main.Youtube == true) {
			// Console and command blocks get only this log line, because the branches below cast
			// the sender to Player.
			if (!(sender instanceof Player)) {
				System.err.println(Main.pl + "Please perform this Command only when you are a Player");
				return true;
			}
			Player p = (Player)sender;
			if (cmd.getName().equalsIgnoreCase("Youtube")) {
				if (args.length == 0) {
					if (p.hasPermission("Youtube.getLink")) {
						// The file keeps the '$' form, so the stored text stays editable by hand,
						// and it is translated on each send.
						this.Link2 = ChatColor.translateAlternateColorCodes('$', cfg.getString("YT.Link"));
						p.sendMessage(this.Link2);
					} else {
						p.sendMessage(ChatColor.DARK_RED + Main.error);
					}
				} else if (args[0].equalsIgnoreCase("boardcast")) {
					// Any word after the subcommand is rejected here.
					if (args.length >= 2) {
						p.sendMessage(ChatColor.DARK_RED + "To many Arguments!");
					} else if (p.hasPermission("Youtube.boardcast")) {
						this.Link2 = ChatColor.translateAlternateColorCodes('$', cfg.getString("YT.Link"));
						Bukkit.broadcastMessage(this.Link2);
						p.sendMessage(ChatColor.GRAY + "You boardcast the Youtube Link");
					} else {
						p.sendMessage(ChatColor.DARK_RED + Main.error);
					}
				} else if (args[0].equalsIgnoreCase("reset")) {
					if (args.length >= 2) {
						p.sendMessage(ChatColor.DARK_RED + "To many Arguments!");
					} else if (p.hasPermission("Youtube.reset")) {
						// Copies YT.ResetLink over YT.Link and saves, so the reset survives a
						// restart; YT.ResetLink itself is unchanged.
						this.Link = cfg.getString("YT.ResetLink");
						cfg.set("YT.Link", this.Link);
						try {
							cfg.save(file);
						}
						catch (IOException e) {
							// A failed save is only printed, and the in-memory value has already
							// changed.
							e.printStackTrace();
						}
						p.sendMessage(ChatColor.GRAY + "You Reset the Youtube Link");
						// Runs the bare command as the player, so the new text is shown through
						// the first branch; without Youtube.getLink the player gets the error text
						// instead.
						p.performCommand("Youtube");
					} else {
						p.sendMessage(ChatColor.DARK_RED + Main.error);
					}
				} else if (args[0].equalsIgnoreCase("reload")) {
					if (args.length >= 2) {
						p.sendMessage(ChatColor.DARK_RED + "To many Arguments!");
					} else if (p.hasPermission("Youtube.reload")) {
						// Reloads the whole server, not only this plugin's files.
						p.getServer().reload();
						p.sendMessage(ChatColor.GRAY + "You reload the Config");
					} else {
						p.sendMessage(ChatColor.DARK_RED + Main.error);
					}
				} else if (args[0].equalsIgnoreCase("help")) {
					if (args.length >= 2) {
						p.sendMessage(ChatColor.DARK_RED + "To many Arguments!");
					} else if (p.hasPermission("Youtube.help")) {
						p.sendMessage(ChatColor.AQUA + "/Youtube");
						p.sendMessage(ChatColor.AQUA + " > Show the Youtube Link");
						p.sendMessage(ChatColor.AQUA + "/Youtube 'Your text'");
						p.sendMessage(ChatColor.AQUA + " > Set your text to the Youtube Link");
						p.sendMessage(ChatColor.AQUA + "/Youtube reload");
						p.sendMessage(ChatColor.AQUA + " > Reload the Config");
						p.sendMessage(ChatColor.AQUA + "/Youtube boardcast");
						p.sendMessage(ChatColor.AQUA + " > Boardcast your Youtube Link");
						p.sendMessage(ChatColor.AQUA + "/Youtube reset");
						p.sendMessage(ChatColor.AQUA + " > Reset the Youtube Link from the Config");
						p.sendMessage(ChatColor.AQUA + "/Youtube help");
						p.sendMessage(ChatColor.AQUA + " > Show the help");
					} else {
						p.sendMessage(ChatColor.DARK_RED + Main.error);
					}
				} else if (p.hasPermission("Youtube.setLink")) {
					// This starting value survives only for 11 or more arguments. It is then saved
					// back unchanged, with its '$' codes.
					this.Link = cfg.getString("YT.Link");
					// Arguments are joined with single spaces; for example, /Youtube $6Watch now
					// gives args "$6Watch" and "now" and stores "$6Watch now". Text whose first
					// word is a subcommand name never reaches this branch.
					if (args.length == 1) {
						this.Link = args[0];
					}
					if (args.length == 2) {
						this.Link = args[0] + " " + args[1];
					}
					if (args.length == 3) {
						this.Link = args[0] + " " + args[1] + " " + args[2];
					}
					if (args.length == 4) {
						this.Link = args[0] + " " + args[1] + " " + args[2] + " " + args[3];
					}
					if (args.length == 5) {
						this.Link = args[0] + " " + args[1] + " " + args[2] + " " + args[3] + " " + args[4];
					}
					if (args.length == 6) {
						this.Link = args[0] + " " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5];
					}
					if (args.length == 7) {
						this.Link = args[0] + " " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6];
					}
					if (args.length == 8) {
						this.Link = args[0] + " " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " " + args[7];
					}
					if (args.length == 9) {
						this.Link = args[0] + " " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " " + args[7] + " " + args[8];
					}
					if (args.length == 10) {
						this.Link = args[0] + " " + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6] + " " + args[7] + " " + args[8] + " " + args[9];
					}
					if (args.length >= 11) {
						p.sendMessage(ChatColor.DARK_RED + "To many Arguments!" + "For more Arguments please open the Youtube.yml in the Plugin Folder!");
					}
					// The echo is translated, but the raw text with its '$' codes is what gets
					// stored.
					p.sendMessage(ChatColor.GRAY + "/Youtube | /YT set to: '" + ChatColor.translateAlternateColorCodes('$', this.Link) + "'");
					// Saving writes the whole cfg back, including YT.ResetLink and the YT.# note.
					cfg.set("YT.Link", this.Link);
					try {
						cfg.save(file);
					}
					catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					p.sendMessage(ChatColor.DARK_RED + Main.error);
				}
			}
		}
		return true;
	}
}
