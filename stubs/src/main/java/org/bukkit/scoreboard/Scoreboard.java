package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the server API: a scoreboard's objectives by name. */
public class Scoreboard {
	private final Map<String, Objective> objectives = new HashMap<>();

	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.put(name, objective);
		return objective;
	}
}
