package mine.arenapvp;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class playerExit implements Listener {
	private static scores score = new scores();
	private static MainClass main;
	
	public playerExit(MainClass pl){
		main=pl;
	}
	@EventHandler
	public void playerLeave(PlayerQuitEvent e) {
		// Clears the arena flag and moves the player to the spawn as they leave the server.
		if (score.getScore("ArenaJoin", e.getPlayer()) != 0) {
			score.setScore("ArenaJoin", e.getPlayer(), 0);
			e.getPlayer().teleport((Location) main.getArena().get("Spawn.Position"));	
		}
		
	}

}
