package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

/** Stand-in for the server API: a player clicks a block. */
public class PlayerInteractEvent extends PlayerEvent {
	private final Action action;
	private final Block block;

	/**
	 * Bukkit's constructor also takes the item and clicked face.
	 */
	public PlayerInteractEvent(Player player, Action action, Block block) {
		super(player);
		this.action = action;
		this.block = block;
	}

	public Action getAction() {
		return action;
	}

	public Block getClickedBlock() {
		return block;
	}
}
