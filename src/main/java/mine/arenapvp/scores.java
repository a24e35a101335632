/*
 * Keeps each player's ArenaJoin flag on a scoreboard of their own: on join, every player gets a
 * fresh board with a dummy ArenaJoin objective, and the two accessors read and write that player's
 * entry on it.
 */
package mine.arenapvp;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class scores implements Listener {
	
	@EventHandler
	public void scoreboard(PlayerJoinEvent e) {
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard board = manager.getNewScoreboard();
		// A board from getNewScoreboard starts with no objectives, so this check passes on every
		// join.
		if (board.getObjective("ArenaJoin")==null){
			board.registerNewObjective("ArenaJoin", "dummy");
			e.getPlayer().setScoreboard(board);
		}
	}
	
	/**
	 * Reads from the player's current scoreboard, so it depends on the join handler having
	 * installed the ArenaJoin objective there.
	 */
	public int getScore(String objective, Player player) {
		Objective ob = player.getScoreboard().getObjective(objective);
		Score score = ob.getScore(player.getName());
		return score.getScore();
	}
	
	public void setScore(String objective, Player player,int score) {
		Objective ob = player.getScoreboard().getObjective(objective);
		Score entry = ob.getScore(player.getName());
		entry.setScore(score);
	}

}
