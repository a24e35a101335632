package org.bukkit.scoreboard;

/** Stand-in for the server API: one entry's score; an unset score reads 0. */
public class Score {
	private int score;

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
