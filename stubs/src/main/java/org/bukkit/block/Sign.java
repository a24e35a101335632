package org.bukkit.block;

/** Stand-in for the server API: a snapshot of a sign's four lines; update() writes them to the block. */
public class Sign {
	private final Block block;
	private final String[] lines;

	public Sign(Block block) {
		this.block = block;
		lines = block.lines == null ? new String[] {"", "", "", ""} : block.lines.clone();
	}

	public String getLine(int index) {
		return lines[index];
	}

	public String[] getLines() {
		return lines.clone();
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	public boolean update() {
		block.lines = lines.clone();
		return true;
	}
}
