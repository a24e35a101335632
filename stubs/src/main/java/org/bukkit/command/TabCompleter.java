package org.bukkit.command;

import java.util.List;

/** Stand-in for the server API: suggests the next argument of a command. */
public interface TabCompleter {
	List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
