package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the server API: a player quits the server. */
public class PlayerQuitEvent extends PlayerEvent {
	public PlayerQuitEvent(Player player) {
		super(player);
	}
}
