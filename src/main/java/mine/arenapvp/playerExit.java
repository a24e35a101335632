package mine.arenapvp;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class playerExit implements Listener {
	private static scores score = new scores();
	private static MainClass main;
	private static playerLeave leave = new playerLeave();
	
	public playerExit(MainClass pl){
		main=pl;
	}
	@EventHandler
	public void playerLeave(PlayerQuitEvent e) {
		// Same exit path as death and "/arena leave", so the sign's player count is lowered too.
		if (score.getScore("ArenaJoin", e.getPlayer()) != 0) {
			leave.leave(e.getPlayer(), (Location) main.getSigns().get(e.getPlayer().getName()+ ".sign"), (Location) main.getArena().get("Spawn.Position"));
		}
		
	}

}
