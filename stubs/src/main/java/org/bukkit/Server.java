package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the server API and the host: it loads the plug-in as a server would, then takes
 * one action a line (see README.md) and prints what players are told and where they are sent.
 */
public class Server {
	private final File pluginsFolder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			print("[CONSOLE] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};
	private JavaPlugin plugin;

	public Server(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		// Each new Server replaces the static one; Bukkit's setServer refuses a second server.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.handle(line);
		}
	}

	public void start() throws Exception {
		plugin = JavaPlugin.load(pluginsFolder);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		// An unknown name creates a world here; Bukkit's getWorld returns null for it.
		return worlds.computeIfAbsent(name, World::new);
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	/** Prints a line without its colour codes. */
	public void print(String text) {
		out.println(text.replaceAll("\u00a7.", ""));
	}

	/** Carries out one action; an exception it raises is printed, as a server does. */
	public void handle(String line) {
		line = line.trim();
		String[] words = line.split(" +");
		try {
			switch (words[0]) {
			case "join":
				Player joined = new Player(words[1], words.length > 2 && words[2].equals("op"), new Location(getWorld("world"), 0, 64, 0));
				players.put(words[1], joined);
				pluginManager.callEvent(new PlayerJoinEvent(joined));
				break;
			case "cmd":
			case "tab":
				String[] typed = line.split(" +", 3)[2].split(" ", -1);
				CommandSender sender = words[1].equals("console") ? console : players.get(words[1]);
				Command command = plugin.getCommand(typed[0]);
				String[] args = Arrays.copyOfRange(typed, 1, typed.length);
				if (command == null) {
					print("Unknown command: " + typed[0]);
				} else if (words[0].equals("cmd")) {
					// The executor's false return is ignored here; Bukkit would then send the
					// command's usage text.
					command.execute(sender, typed[0], args);
				} else {
					print(String.join(" ", command.tabComplete(sender, typed[0], args)));
				}
				break;
			case "move":
				players.get(words[1]).teleport(new Location(getWorld("world"), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				break;
			case "sign":
				Block block = block(words, 2);
				Sign sign = new Sign(block);
				sign.update();
				String[] lines = {"", "", "", ""};
				String[] written = line.split(" +", 6)[5].split("\\|", -1);
				System.arraycopy(written, 0, lines, 0, Math.min(4, written.length));
				SignChangeEvent change = new SignChangeEvent(block, players.get(words[1]), lines);
				pluginManager.callEvent(change);
				if (!change.isCancelled()) {
					for (int i = 0; i < 4; i++) {
						sign.setLine(i, change.getLine(i));
					}
					sign.update();
				}
				break;
			case "click":
				pluginManager.callEvent(new PlayerInteractEvent(players.get(words[1]), Action.RIGHT_CLICK_BLOCK, block(words, 2)));
				break;
			case "die":
				pluginManager.callEvent(new PlayerDeathEvent(players.get(words[1])));
				break;
			case "quit":
				pluginManager.callEvent(new PlayerQuitEvent(players.remove(words[1])));
				break;
			case "look":
				print(block(words, 1).getState() instanceof Sign look ? String.join("|", look.getLines()) : "no sign");
				break;
			default:
				print("Unknown action: " + words[0]);
			}
		} catch (Exception e) {
			e.printStackTrace(out);
		}
	}

	private Block block(String[] words, int from) {
		return getWorld("world").getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}
}
