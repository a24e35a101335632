/*
 * Suggests subcommands for the first /arena argument only; later arguments get an empty list.
 */
package mine.arenapvp;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Completes the first argument of /arena with the subcommands that commands handles.
 */
public class tabComplete implements TabCompleter {
	private static String[] subcommands = {"help", "create", "setpos", "setspawn", "reload", "leave", "list"};

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
		List<String> list = new ArrayList<>();
		if (args.length == 1) {
			for (String sub : subcommands) {
				// The typed prefix is lowercased, so "SE" and "se" both give setpos and setspawn;
				// an empty prefix gives all seven.
				if (sub.startsWith(args[0].toLowerCase())) {
					list.add(sub);
				}
			}
		}
		return list;
	}
}
