package org.bukkit.event.block;

/** Stand-in for the server API: how a player clicked. */
public enum Action {
	RIGHT_CLICK_BLOCK
}
