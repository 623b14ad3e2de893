/*
 * Runs one plug-in for the tests: main reads typed lines until end of input, type picks the sender
 * and either completes or dispatches, and reload disables the plug-in and loads it again in a new
 * class loader with a new command map and plug-in manager.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Bukkit server: loads one plug-in jar and runs the commands typed on standard
 * input. Usage: java -jar bukkit-stubs.jar PLUGIN.jar [OP_PLAYER ...]
 * <p>
 * "NAME /command words" runs as player NAME, "/command words" as the console, and a line ending in
 * a tab prints the completions for the text before it. End of input stops the server.
 */
public class StandInServer implements Server {
	private final File jar;
	private final Set<String> ops;
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final CommandSender console = message -> System.out.println(message);
	private PluginManager pluginManager;
	private JavaPlugin plugin;

	public StandInServer(File jar, Set<String> ops) {
		this.jar = jar;
		this.ops = ops;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File(args[0]), Set.of(Arrays.copyOfRange(args, 1, args.length)));
		Bukkit.setServer(server);
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.type(line);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.plugin.onDisable();
	}

	/**
	 * Loads the plug-in afresh from its jar, in a class loader of its own, and enables it.
	 */
	@SuppressWarnings("unchecked")
	private void load() throws IOException, ReflectiveOperationException {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		pluginManager = new PluginManager();
		commands.clear();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey());
			plugin.commands.put(entry.getKey().toLowerCase(), command);
			commands.put(entry.getKey().toLowerCase(), command);
			for (String alias : (List<String>) entry.getValue().getOrDefault("aliases", List.of())) {
				commands.put(alias.toLowerCase(), command);
			}
		}
		plugin.onEnable();
		System.out.println("Listeners: " + pluginManager.listeners.stream().map(l -> l.getClass().getSimpleName()).toList());
	}

	private void type(String line) {
		int slash = line.indexOf('/');
		if (slash < 0) {
			return;
		}
		String name = line.substring(0, slash).trim();
		CommandSender sender = name.isEmpty() ? console : players.computeIfAbsent(name, StandInPlayer::new);
		if (line.endsWith("\t")) {
			String[] words = line.substring(slash + 1, line.length() - 1).split(" ", -1);
			PluginCommand command = commands.get(words[0].toLowerCase());
			List<String> completions = command == null ? List.of()
					: command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			System.out.println(name + " completions: " + completions);
		} else {
			dispatch(sender, line.substring(slash + 1));
		}
	}

	private boolean dispatch(CommandSender sender, String text) {
		String[] words = text.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: /" + words[0]);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public void broadcastMessage(String message) {
		for (StandInPlayer player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	/**
	 * Disables the plug-in and loads it afresh from its jar, so its files are read again.
	 */
	@Override
	public void reload() {
		plugin.onDisable();
		try {
			load();
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private class StandInPlayer implements Player {
		private final String name;

		StandInPlayer(String name) {
			this.name = name;
		}

		@Override
		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			// Ignores the permission asked for, so only listed ops pass, while Bukkit checks the
			// named permission, which players who are not ops can also hold.
			return ops.contains(name);
		}

		@Override
		public Server getServer() {
			return StandInServer.this;
		}

		@Override
		public boolean performCommand(String command) {
			return dispatch(this, command);
		}
	}
}
