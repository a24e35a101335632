package org.bukkit;

import org.bukkit.scoreboard.ScoreboardManager;

/** Stand-in for the server API: static access to the running stand-in server. */
public final class Bukkit {
	static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static ScoreboardManager getScoreboardManager() {
		return new ScoreboardManager();
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}
}
