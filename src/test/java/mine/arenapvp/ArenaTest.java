/*
 * Tests the plug-in end to end by feeding text actions to a Server and asserting on what it
 * prints, on sign lines read back with look, and on the YAML files written under the temporary
 * plugins folder. Each test gets a new server whose plug-in is enabled in start, and calling start
 * again enables a fresh instance that reads changed files. run clears the shared output buffer
 * first, so each assertion sees only the output of its own lines.
 */
package mine.arenapvp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.junit.jupiter.api.io.TempDir;

/** Drives the plug-in through the stand-in server, as a person at its console would. */
class ArenaTest {
	/**
	 * Player.sendMessage adds the bracketed name and print strips colour codes, so each of Alex's
	 * messages starts with this.
	 */
	private static final String ALEX = "[Alex] [ArenaPVP] ";
	@TempDir
	File plugins;
	/**
	 * Gets printed messages and, because handle prints exceptions to the same stream, any stack
	 * trace.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server(plugins, new PrintStream(out, true, StandardCharsets.UTF_8));
		server.start();
	}

	/** What the lines print, without the last line break. */
	private String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString(StandardCharsets.UTF_8).stripTrailing();
	}

	private File data(String name) {
		return new File(plugins, "ArenaPVP/" + name);
	}

	/** Arena red at 10 64 5, the spawn at 0 64 0, a join sign for max players at 1 64 1, Sam not yet in. */
	private void arenaWithSign(String max) {
		// Alex is op so the creating commands pass their permission checks; the sign text
		// "[Arena]|red|2|" fills four lines, the last one empty, and create turns "2" into "0/2".
		run("join Alex op", "cmd Alex arena create red", "move Alex 10 64 5", "cmd Alex arena setpos red",
				"move Alex 0 64 0", "cmd Alex arena setspawn", "sign Alex 1 64 1 [Arena]|red|" + max + "|", "join Sam");
	}

	@Test
	void enableWritesEveryFile() throws Exception {
		for (String name : new String[] {"arena.yml", "signs.yml", "kits.yml", "english.yml", "spanish.yml"}) {
			assertTrue(data(name).isFile(), name);
		}
		// strip drops the line break that ends the saved YAML.
		assertEquals("Language: english", Files.readString(data("config.yml").toPath()).strip());
	}

	@Test
	void helpUnknownAndConsole() {
		run("join Alex");
		assertTrue(run("cmd Alex arena").startsWith(ALEX + "Arena commands:\n - /arena create <name>"));
		assertTrue(run("cmd Alex arena help").endsWith("/arena leave"));
		assertEquals(ALEX + "Unknown subcommand. Type /arena help.", run("cmd Alex arena foo"));
		assertEquals("[CONSOLE] [ArenaPVP] Only players can use this command.", run("cmd console arena list"));
	}

	@Test
	void createListAndTheirErrors() {
		run("join Alex op", "join Sam");
		assertEquals(ALEX + "Arenas:", run("cmd Alex arena list"));
		assertEquals(ALEX + "Use /arena create <name>", run("cmd Alex arena create"));
		assertEquals(ALEX + "Too many arguments.", run("cmd Alex arena create red blue"));
		assertEquals("[Sam] [ArenaPVP] You do not have permission.", run("cmd Sam arena create red"));
		assertEquals(ALEX + "Arena red created!.", run("cmd Alex arena create red"));
		assertEquals(ALEX + "That arena already exists.", run("cmd Alex arena create red"));
		assertEquals(ALEX + "Arenas:\n[Alex] red", run("cmd Alex arena list"));
	}

	@Test
	void setposAndSetspawnAreSaved() {
		run("join Alex op");
		assertEquals(ALEX + "That arena does not exist or has no position.", run("cmd Alex arena setpos red"));
		run("cmd Alex arena create red", "move Alex 10 64 5");
		assertEquals(ALEX + "Position for Arena red, create!.", run("cmd Alex arena setpos red"));
		assertEquals(ALEX + "Spawn set.", run("cmd Alex arena setspawn"));
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(data("arena.yml"));
		assertEquals("world 10.0 64.0 5.0", saved.get("Arenas.red.Position").toString());
		assertEquals("world 10.0 64.0 5.0", saved.get("Spawn.Position").toString());
	}

	@Test
	void reloadAndLeaveOutsideAnArena() {
		run("join Alex op");
		assertEquals(ALEX + "Files reloaded.", run("cmd Alex arena reload"));
		// Leaving while not in an arena prints nothing at all.
		assertEquals("", run("cmd Alex arena leave"));
	}

	@Test
	void joinGivesTheArenaJoinBoard() {
		run("join Alex");
		// 0 is the score sign.join requires before it lets a player in.
		assertEquals(0, new scores().getScore("ArenaJoin", server.getPlayer("Alex")));
	}

	@Test
	void languageFromConfig() throws Exception {
		Files.writeString(data("config.yml").toPath(), "Language: spanish");
		// A second start enables a new plug-in instance that reads the edited config.yml.
		start();
		run("join Alex");
		assertEquals(ALEX + "Subcomando desconocido. Escribe /arena help.", run("cmd Alex arena foo"));
		// Language names the file to read, here custom.yml holding only the one message.
		Files.writeString(data("custom.yml").toPath(), "Messages:\n  Command: Custom.");
		Files.writeString(data("config.yml").toPath(), "Language: custom");
		start();
		run("join Alex");
		assertEquals(ALEX + "Custom.", run("cmd Alex arena foo"));
	}

	@Test
	void signJoinsAndLeaveReturnsToSpawn() {
		arenaWithSign("2");
		assertEquals("[Arena]|red|0/2|", run("look 1 64 1"));
		// teleport prints the move before sign.join sends its message, which fixes this order.
		assertEquals("Sam -> world 10.0 64.0 5.0\n[Sam] [ArenaPVP] You joined the arena.", run("click Sam 1 64 1"));
		assertEquals("[Arena]|red|1/2|", run("look 1 64 1"));
		assertEquals(1, new scores().getScore("ArenaJoin", server.getPlayer("Sam")));
		assertEquals("world 1.0 64.0 1.0", YamlConfiguration.loadConfiguration(data("signs.yml")).get("Sam.sign").toString());
		assertEquals("Sam -> world 0.0 64.0 0.0", run("cmd Sam arena leave"));
		// Leaving sends Sam to the Spawn position and takes the count back from 1/2 to 0/2.
		assertEquals("[Arena]|red|0/2|", run("look 1 64 1"));
	}

	@Test
	void signForMissingArenaIsRefused() {
		run("join Alex op");
		assertEquals(ALEX + "That arena does not exist or has no position.", run("sign Alex 2 64 2 [Arena]|nope|4|"));
		// The sign action writes four empty lines before firing the event, so a refused sign still
		// shows as "|||" rather than "no sign".
		assertEquals("|||", run("look 2 64 2"));
	}

	@Test
	void fullArenaRefuses() {
		arenaWithSign("1");
		run("join Bob", "click Sam 1 64 1");
		// With max 1, Sam's click makes it 1/1, so Bob is refused and the count stays.
		assertEquals("[Bob] [ArenaPVP] That arena is full.", run("click Bob 1 64 1"));
		assertEquals("[Arena]|red|1/1|", run("look 1 64 1"));
	}

	/** Death and quitting take the same path as /arena leave. */
	@ParameterizedTest
	@ValueSource(strings = {"die Sam", "quit Sam"})
	void leavingByDeathOrQuit(String action) {
		arenaWithSign("2");
		run("click Sam 1 64 1");
		assertEquals("Sam -> world 0.0 64.0 0.0", run(action));
		assertEquals("[Arena]|red|0/2|", run("look 1 64 1"));
	}

	@Test
	void reloadSwitchesLanguage() throws Exception {
		run("join Alex op");
		Files.writeString(data("config.yml").toPath(), "Language: spanish");
		// reload rereads config.yml, so the language changes without a restart.
		assertEquals(ALEX + "Archivos recargados.", run("cmd Alex arena reload"));
		assertEquals(ALEX + "Lista de arenas:", run("cmd Alex arena list"));
	}

	@Test
	void tabCompletesSubcommands() {
		run("join Alex");
		assertEquals("setpos setspawn", run("tab Alex arena se"));
		// A second argument gets no suggestions.
		assertEquals("", run("tab Alex arena create r"));
	}
}
