/*
 * Drives the plug-in end to end through a child Java process. start launches the stub server jar
 * with the plug-in jar and alice as op, type feeds it command lines on standard input, and stop
 * ends that input, checks the exit code and returns all standard output. run chains the three for
 * tests that need nothing in between; tests that must act while the server is up call start, type
 * and stop themselves. Assertions read out.txt, err.txt and the plug-in's files under
 * plugins/SimpleMessages, and methods marked EachFeature run once per CSV row with its name, alias
 * and link file.
 */
package de.Zalrenix.SM;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Runs the packaged plug-in on the stand-in server, in a fresh working folder per test, with alice
 * as the only op, and reads what the players and the console receive and what lands in the files.
 */
@Timeout(60)
class SimpleMessagesIT {
	/**
	 * The three link commands: name, alias (also the key prefix) and link file.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@ParameterizedTest
	@CsvSource({ "Youtube, YT, YoutubeLink.yml", "Twitter, tw, TwitterLink.yml", "TeamSpeak, TS, TeamSpeakIP.yml" })
	@interface EachFeature {
	}

	/**
	 * Each test gets a new empty folder, but every run inside one test reuses it, so files written
	 * by one run are what a later run reads on start; the restart checks rely on this.
	 */
	@TempDir
	Path dir;
	/**
	 * Set by start and used by type and stop, so those two fail with a NullPointerException if
	 * start has not run.
	 */
	Process server;
	Writer input;

	void start() throws IOException {
		// The working folder is dir, so the plug-in's relative plugins folder lands there.
		// Redirecting to a file truncates it, so each run's out.txt holds only that run's output.
		// Writing to files rather than pipes also lets a test read out.txt while the server still
		// runs. UTF-8 is forced so § and ´ reach the file in the encoding that Files.readString
		// expects.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", "-jar",
				new File("stubs/target/bukkit-stubs.jar").getAbsolutePath(),
				new File("target/SimpleMessages.jar").getAbsolutePath(), "alice").directory(dir.toFile())
				.redirectOutput(dir.resolve("out.txt").toFile()).redirectError(dir.resolve("err.txt").toFile()).start();
		input = new OutputStreamWriter(server.getOutputStream(), StandardCharsets.UTF_8);
	}

	void type(String... lines) throws IOException {
		for (String line : lines) {
			// The server reads with readLine, so each command needs its newline; a trailing tab
			// stays part of the line and asks for completions.
			input.write(line + "\n");
		}
		// Without the flush, lines can sit in the writer's buffer and the server would not see
		// them until stop.
		input.flush();
	}

	String stop() throws Exception {
		// Closing standard input gives the server end of input, which ends its read loop and
		// disables the plug-in; that is why output ends with the disable line.
		input.close();
		// waitFor blocks until the process exits, and the class Timeout bounds a hang; any exit
		// code other than 0 fails the test.
		assertEquals(0, server.waitFor());
		return Files.readString(dir.resolve("out.txt"));
	}

	String run(String... lines) throws Exception {
		start();
		type(lines);
		return stop();
	}

	String file(String name) throws IOException {
		return Files.readString(dir.resolve("plugins/SimpleMessages").resolve(name));
	}

	void write(String name, String text) throws IOException {
		Files.createDirectories(dir.resolve("plugins/SimpleMessages"));
		Files.writeString(dir.resolve("plugins/SimpleMessages").resolve(name), text);
	}

	/**
	 * Counts non-overlapping matches: the limit of -1 keeps trailing empty pieces, so there is one
	 * more piece than matches. For example "abab" split on "b" gives "a", "a" and "", and 3 - 1 =
	 * 2. Pattern.quote makes "[" and "/" literal.
	 */
	static int count(String text, String part) {
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	@Test
	void enableWritesConfigAndRegistersAndLaterStartReadsIt() throws Exception {
		String out = run();
		assertTrue(out.startsWith("[SimpleMessages] enable"), out);
		assertTrue(out.contains("Listeners: [Join_Listener]"), out);
		assertTrue(out.endsWith("[SimpleMessages] disable\n"), out);
		// First run with no files: the plug-in writes the main config with all three features off.
		assertEquals("SH:\n  TS: false\n  TW: false\n  YT: false\n", file("Config.yml"));

		// Second run reads the hand-written config, so only the Twitter link file gets created.
		write("Config.yml", "SH:\n  TS: false\n  TW: true\n  YT: false\n");
		out = run();
		assertTrue(out.contains("Main Config found!"), out);
		assertTrue(Files.exists(dir.resolve("plugins/SimpleMessages/TwitterLink.yml")));
		assertFalse(Files.exists(dir.resolve("plugins/SimpleMessages/YoutubeLink.yml")));
		// Third run finds the link file that the second run created.
		assertTrue(run().contains("Twitter Config found!"));
	}

	@Test
	void simpleMessagesShowsVersionOnlyWithPermission() throws Exception {
		// bob is not in the op list, so the server's permission check fails for him.
		String out = run("alice /SimpleMessages", "bob /simplemessages");
		assertTrue(out.contains("[alice] §7[SimpleMessages] is Enabled (Version: 2.0.1)"), out);
		assertTrue(out.contains("[alice] §7[SimpleMessages] For help, please perform /SimpleMessages help"), out);
		assertTrue(out.contains("[bob] §4You can´t do this!"), out);
		// bob gets no gray §7 line at all, not even the help hint.
		assertFalse(out.contains("[bob] §7"), out);
	}

	@Test
	void simpleMessagesHelpRefusesExtraArgument() throws Exception {
		String out = run("alice /SimpleMessages help", "alice /SimpleMessages help x");
		assertTrue(out.contains("[alice] §b/SimpleMessages remove [TeamSpeak | Twitter | Youtube ](more follow)"), out);
		assertTrue(out.contains("[alice] §4To many Arguments!"), out);
	}

	@EachFeature
	void addTurnsFeatureOnAndLastsOverReloadAndRestart(String name, String alias, String linkFile) throws Exception {
		// add, show, add again, reload, show: the second add must report already enabled, and the
		// link must show both before and after the reload.
		String out = run("alice /SimpleMessages add " + name, "alice /" + alias, "alice /SimpleMessages add " + name,
				"alice /SimpleMessages reload", "alice /" + alias);
		String link = "[alice] Your " + name + " Link. Perform /" + name + "\n";
		assertTrue(out.contains("Plugin (" + name + ") succsessfully enabeld"), out);
		assertTrue(out.contains("Plugin is already enabled. Please use /" + name), out);
		// Two matches, one for each show.
		assertEquals(2, count(out, link), out);
		assertTrue(file(linkFile).contains("ResetLink: Your " + name + " Link. Perform /" + name + " reset"));
		// A fresh run in the same folder still shows the link, so the feature state was saved to
		// disk.
		assertTrue(run("alice /" + alias).contains(link));
	}

	@EachFeature
	void removeTurnsFeatureOffForGood(String name, String alias, String linkFile) throws Exception {
		// The link is never shown, and the second remove must report already disabled.
		String out = run("alice /SimpleMessages add " + name, "alice /SimpleMessages remove " + name, "alice /" + alias,
				"alice /SimpleMessages remove " + name);
		assertTrue(out.contains("Plugin (" + name + ") succsessfully disabeld"), out);
		assertTrue(out.contains("Plugin is already disabeld."), out);
		assertFalse(out.contains("Perform /" + name), out);
		assertFalse(run("alice /" + alias).contains("[alice]"));
	}

	@Test
	void addAndRemoveNeedAKnownName() throws Exception {
		// Two calls without a name and two with an unknown one; each add pair and each remove pair
		// must get the usage hint.
		String out = run("alice /SimpleMessages add", "alice /SimpleMessages add Discord", "alice /SimpleMessages remove",
				"alice /SimpleMessages remove Discord");
		assertEquals(2, count(out, "Please use /SimpleMessages add "), out);
		assertEquals(2, count(out, "Please use /SimpleMessages remove "), out);
	}

	@EachFeature
	void reloadReadsLinkEditedByHand(String name, String alias, String linkFile) throws Exception {
		// start and type are called apart from run so the link file can be edited by hand while
		// the server runs.
		start();
		type("alice /SimpleMessages add " + name, "alice /" + alias);
		// Waits until the link has been shown once, proving that add has written the link file
		// before it is edited; polls every 50 ms, bounded by the class Timeout.
		while (!Files.readString(dir.resolve("out.txt")).contains("Perform /" + name + "\n")) {
			Thread.sleep(50);
		}
		// replace changes every match, so the ResetLink line is edited too.
		write(linkFile, file(linkFile).replace("Link: Your", "Link: Edited"));
		// The feature's own reload and the full plug-in reload must each pick up the edit, which
		// gives two edited lines.
		type("alice /" + alias + " reload", "alice /" + alias, "alice /SimpleMessages reload", "alice /" + alias);
		String out = stop();
		assertTrue(out.contains("[alice] §7You reload the Config"), out);
		assertEquals(2, count(out, "[alice] Edited " + name), out);
	}

	@EachFeature
	void showTranslatesColourCodes(String name, String alias, String linkFile) throws Exception {
		// Upper-casing the alias gives the config key, for example "tw" becomes "TW".
		write("Config.yml", "SH:\n  " + alias.toUpperCase() + ": true\n");
		// The file holds $a, and the show must print §a.
		write(linkFile, alias.toUpperCase() + ":\n  Link: $aJoin us\n");
		// The server lower-cases command names, so the lower-case alias still finds the command.
		String out = run("alice /" + alias.toLowerCase());
		assertTrue(out.contains("[alice] §aJoin us\n"), out);
	}

	@EachFeature
	void setStoresUpToTenWords(String name, String alias, String linkFile) throws Exception {
		String out = run("alice /SimpleMessages add " + name, "alice /" + alias + " 1 2 3 4 5 6 7 8 9 $a10",
				"alice /" + alias + " 1 2 3 4 5 6 7 8 9 10 11", "alice /" + alias);
		// The reply shows § while the file keeps $, so codes are translated only on output.
		assertTrue(out.contains("[alice] §7/" + name + " | /" + alias + " set to: '1 2 3 4 5 6 7 8 9 §a10'"), out);
		assertTrue(file(linkFile).contains("Link: 1 2 3 4 5 6 7 8 9 $a10\n"));
		assertTrue(out.contains("[alice] §4To many Argumen"), out);
		// The last player line is still the ten-word text, so the eleven-word attempt stored
		// nothing.
		assertTrue(out.endsWith("[alice] 1 2 3 4 5 6 7 8 9 §a10\n[SimpleMessages] disable\n"), out);
	}

	@EachFeature
	void resetRestoresResetLink(String name, String alias, String linkFile) throws Exception {
		String out = run("alice /SimpleMessages add " + name, "alice /" + alias + " changed", "alice /" + alias + " reset");
		// After reset the shown link equals the ResetLink text that add wrote.
		assertTrue(out.endsWith("[alice] §7You Reset the " + name + " Link\n[alice] Your " + name + " Link. Perform /"
				+ name + " reset\n[SimpleMessages] disable\n"), out);
		assertTrue(file(linkFile).contains("  Link: Your " + name + " Link. Perform /" + name + " reset\n"));
	}

	@EachFeature
	void boardcastReachesEveryPlayer(String name, String alias, String linkFile) throws Exception {
		// bob's own line makes the server create him as a player, so alice's broadcast reaches him
		// too.
		String out = run("alice /SimpleMessages add " + name, "bob /" + alias, "alice /" + alias + " boardcast");
		assertTrue(out.contains("[bob] §4You can´t do this!"), out);
		assertTrue(out.contains("[bob] Your " + name + " Link. Perform /" + name + "\n"), out);
		assertTrue(out.contains("[alice] Your " + name + " Link. Perform /" + name + "\n"), out);
		assertTrue(out.contains("[alice] §7You boardcast the " + name + " Link"), out);
	}

	@EachFeature
	void helpListsSubcommandsAndRefusesExtraArgument(String name, String alias, String linkFile) throws Exception {
		String out = run("alice /SimpleMessages add " + name, "alice /" + alias + " help", "alice /" + alias + " help x");
		assertTrue(out.contains("[alice] §b/" + name + " boardcast\n[alice] §b > Boardcast your " + name + " Link"), out);
		assertTrue(out.contains("[alice] §4To many Argumen"), out);
	}

	@EachFeature
	void featureThatIsOffDoesNothing(String name, String alias, String linkFile) throws Exception {
		// With the feature off no subcommand replies and no link file is created.
		String out = run("alice /" + alias, "alice /" + alias + " help", "alice /" + alias + " changed");
		assertFalse(out.contains("[alice]"), out);
		assertFalse(Files.exists(dir.resolve("plugins/SimpleMessages").resolve(linkFile)));
	}

	@EachFeature
	void consoleIsRefused(String name, String alias, String linkFile) throws Exception {
		// Lines with nothing before the slash run as the console; the add in between turns the
		// feature on so that the alias command reaches its console check.
		run("/SimpleMessages", "alice /SimpleMessages add " + name, "/" + alias);
		String err = Files.readString(dir.resolve("err.txt"));
		// Both refusals go to standard error, so they are counted in err.txt.
		assertEquals(2, count(err, "Please perform this Command only when you are a Player"), err);
	}

	@EachFeature
	void tabCompletesFirstWordWhileFeatureIsOn(String name, String alias, String linkFile) throws Exception {
		// The space before each tab leaves an empty last word. For example "TS \t" splits into
		// "TS" and "", giving one argument, while "TS reset \t" gives two.
		String out = run("alice /" + alias + " \t", "alice /SimpleMessages add " + name, "alice /" + alias + " \t",
				"alice /" + alias + " reset \t");
		// Before add the feature is off, so the completions are empty.
		assertTrue(out.contains("alice completions: []\n[alice]"), out);
		// After add the first argument gets the four names and the second gets none.
		assertTrue(out.contains("alice completions: [reload, boardcast, reset, help]\nalice completions: []\n"), out);
	}

	@Test
	void simpleMessagesTabCompletesFirstWord() throws Exception {
		// The first argument gets the four subcommands and the second gets none.
		String out = run("alice /SimpleMessages \t", "alice /SimpleMessages add \t");
		assertTrue(out.contains("alice completions: [reload, help, add, remove]\nalice completions: []\n"), out);
	}
}
