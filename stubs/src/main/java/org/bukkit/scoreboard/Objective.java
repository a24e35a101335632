package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the server API: an objective's score of each entry. */
public class Objective {
	private final Map<String, Score> scores = new HashMap<>();

	public Score getScore(String entry) {
		return scores.computeIfAbsent(entry, key -> new Score());
	}
}
