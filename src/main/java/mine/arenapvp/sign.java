package mine.arenapvp;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Join signs: line 0 "[Arena]", line 1 the arena's name, line 2 the player count as "current/max".
 */
public class sign implements Listener {
	/**
	 * Static, so each new sign sets it for every instance; an event handled before the constructor
	 * runs would fail on null.
	 */
	private static MainClass main;
	private static scores score = new scores();

	public sign(MainClass pl) {
		main=pl;
	}
	String prex = ChatColor.AQUA + "[ArenaPVP] ";

	private String message(String key) {
		return prex + ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString(key));
	}

	@EventHandler
	public void create(SignChangeEvent e) {
		if (!e.getLine(0).equalsIgnoreCase("[Arena]")) {
			return;
		}
		if (!e.getPlayer().hasPermission("arena.create")) {
			e.getPlayer().sendMessage(message("Messages.Permission.command"));
			e.setCancelled(true);
			return;
		}
		if (main.getArena().get("Arenas." + e.getLine(1) + ".Position") == null) {
			e.getPlayer().sendMessage(message("Messages.Arena.noexistent"));
			e.setCancelled(true);
			return;
		}
		// The player writes the maximum, which becomes "0/max".
		e.setLine(2, "0/" + Integer.parseInt(e.getLine(2).trim()));
	}

	@EventHandler
	public void join(PlayerInteractEvent e) {
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK || !(e.getClickedBlock().getState() instanceof Sign s)) {
			return;
		}
		Player player = e.getPlayer();
		// Any score but 0 means the player is already in an arena, so the click is ignored.
		if (!s.getLine(0).equalsIgnoreCase("[Arena]") || score.getScore("ArenaJoin", player) != 0) {
			return;
		}
		String[] split = s.getLine(2).split("/");
		int current = Integer.parseInt(split[0]);
		int max = Integer.parseInt(split[1]);
		if (current >= max) {
			player.sendMessage(message("Messages.Arena.full"));
			return;
		}
		s.setLine(2, String.valueOf(current+1) + "/" + max);
		s.update();
		score.setScore("ArenaJoin", player, 1);
		main.getSigns().set(player.getName() + ".sign", e.getClickedBlock().getLocation());
		main.saveSigns();
		player.teleport((Location) main.getArena().get("Arenas." + s.getLine(1) + ".Position"));
		player.sendMessage(message("Messages.Arena.join"));
	}
}
