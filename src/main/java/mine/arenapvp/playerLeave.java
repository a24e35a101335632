/*
 * Takes a player out of an arena: it zeroes their ArenaJoin score, lowers the count on their sign
 * and teleports them to spawn.
 */
package mine.arenapvp;

import org.bukkit.Location;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

public class playerLeave {
	private static scores score = new scores();

			
			public void leave(Player player,Location loc,Location spawn){
				score.setScore("ArenaJoin", player, 0);
				Sign s = (Sign) loc.getBlock().getState();
				// line 2 holds the player count as "current/max"
				String[] split = s.getLine(2).split("/");
				int current = Integer.parseInt(split[0]);
				int max = Integer.parseInt(split[1]);
				// For a sign reading 3/8 this writes 2/8; update() then pushes the changed text
				// back to the block.
				s.setLine(2, String.valueOf(current-1) + "/" + max);
				s.update();
				player.teleport(spawn);
			}
	
}
