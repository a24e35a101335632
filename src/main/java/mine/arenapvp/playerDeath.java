/*
 * Sends a player who dies while joined to an arena out through the shared leave path, which lowers
 * their sign's count and teleports them to the stored spawn.
 */
package mine.arenapvp;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class playerDeath implements Listener {
	 private static MainClass main;
	 private static scores score = new scores();
	 private static playerLeave leave = new playerLeave();
	
	public playerDeath(MainClass pl) {
		main=pl;
	}
	@EventHandler
	public void dead(PlayerDeathEvent e) {
		Player player = e.getEntity();
		
		// Players who never joined keep a score of 0 and are skipped.
		if (score.getScore("ArenaJoin", player) != 0) {
			leave.leave(player, (Location) main.getSigns().get(player.getName()+ ".sign"), (Location) main.getArena().get("Spawn.Position"));
		}
	}
}
