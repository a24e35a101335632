package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

/** Stand-in for the server API: a block, which may hold a sign's lines. */
public class Block {
	private final World world;
	private final int x, y, z;
	String[] lines;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** A snapshot of the sign on this block, or null when it holds none. */
	public Object getState() {
		return lines == null ? null : new Sign(this);
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}
}
