/*
 * Handles the /arena subcommands for players: create and setpos edit the Arenas section of
 * arena.yml, setspawn records the return point, reload rereads the YAML files, leave sends a
 * joined player back, and list prints the arena names. Each branch checks its permission and
 * argument count, replies with a message from the current translations, and saves arena.yml after
 * any edit.
 */
package mine.arenapvp;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class commands implements CommandExecutor {
	 /**
	  * Static and set by the constructor, so all instances share the last plugin passed in; it
	  * must be set before any command runs.
	  */
	 private  static MainClass main;
	 /**
	  * Neither helper keeps per-instance state, so these instances behave the same as the ones
	  * held by the listeners.
	  */
	 private  static playerLeave leave = new playerLeave();
	 private static scores score = new scores();
	 
	
public commands(MainClass pl) {
		main=pl;
	}
/**
 * Put in front of every reply as the plugin's tag.
 */
String prex = ChatColor.AQUA + "[ArenaPVP] ";


@Override
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	

	// Every branch below casts the sender to Player, so any other sender is refused here.
	if (!(sender instanceof Player)) {
		sender.sendMessage(prex + ChatColor.RED + main.getTranslations().getString("Messages.Console"));
        return true;
     }
	Player player = (Player) sender;
	
	if (cmd.getName().equalsIgnoreCase("arena")) {
		
		// A bare /arena prints the same help as /arena help.
		if (args.length < 1) {
			player.sendMessage(help());
			return true;
		}
	
		
		if (args[0].equalsIgnoreCase("help")) {
			player.sendMessage(help());
			return true;
		}
		
		if (args[0].equalsIgnoreCase("create")) {
			if (sender.hasPermission("arena.create")) {
				// The Arenas section is created before the argument checks, but it reaches disk
				// only when a later save runs.
				if(main.getArena().getConfigurationSection("Arenas") == null) {
					main.getArena().createSection("Arenas");
				}
				// Exactly two arguments are accepted: for /arena create foo, args is [create,
				// foo]; a single argument sends error2, and three or more send error3.
				if (args.length == 1) {
					player.sendMessage(prex + ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Error.error2")));
					return true;
				}
				
				if (args.length > 2) {
					player.sendMessage(prex + ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Error.error3")));
					return true;
				}
				// A section already at Arenas.<name> means the name is taken (error4); config keys
				// are case-sensitive, so Foo and foo are distinct.
				if (main.getArena().getConfigurationSection("Arenas." + args[1]) != null) {
					player.sendMessage(prex + ChatColor.translateAlternateColorCodes('&',main.getTranslations().getString("Messages.Error.error4")));
					return true;
				}
				
				// Creates an empty section for the arena, which setpos fills later with Position.
				main.getArena().getConfigurationSection("Arenas").createSection(args[1]);
				main.saveArena();
				player.sendMessage(prex +ChatColor.GREEN + "Arena " + ChatColor.GOLD +args[1] + ChatColor.GREEN+ " created!.");
				return true;
			}
			else{
				player.sendMessage(prex + ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Permission.command")));
				return true;
			}	
		}
		if (args[0].equalsIgnoreCase("setpos")) {
			if (sender.hasPermission("arena.create")) {
				if (args.length == 1) {
					player.sendMessage(prex + ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Error.error1")));
					return true;
				}
				
				if (args.length > 2) {
					player.sendMessage(prex + ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Error.error3")));
					return true;
				}
			
				// setpos needs the arena to exist already, so create must run first for the same
				// name.
				ConfigurationSection cs = main.getArena().getConfigurationSection("Arenas." + args[1]);
				if(cs == null){
					player.sendMessage(prex + ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Arena.noexistent")));
					return true;
				}
				
				Location loc = player.getLocation();
				// Stores the player's full Location, including world and facing, as
				// Arenas.<name>.Position; running it again overwrites the old value.
				main.getArena().getConfigurationSection("Arenas." + args[1]).set("Position", loc);
				main.saveArena();
				player.sendMessage(prex + ChatColor.GREEN+"Position for Arena " +  ChatColor.GOLD +args[1] +  ChatColor.GREEN + ", create!.");
				return true;
			}
			else{
				player.sendMessage(prex + ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Permission.command")));
				return true;
			}	
		}
		if (args[0].equalsIgnoreCase("setspawn")) {
			if (sender.hasPermission("arena.setspawn")) {
				// Spawn is a top-level section separate from Arenas; its Position is where the
				// leave path teleports players.
				if(main.getArena().getConfigurationSection("Spawn")==null){
					main.getArena().createSection("Spawn");
				}
				Location loc = player.getLocation();
				main.getArena().getConfigurationSection("Spawn").set("Position", loc);
				main.saveArena();
				player.sendMessage(prex + ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Spawn")));
				return true;
			}
			else{
				player.sendMessage(prex + ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Permission.command")));
				return true;
			}	
		}
		
		if (args[0].equalsIgnoreCase("reload")) {
			if (!sender.hasPermission("arena.reload")) {
				player.sendMessage(prex + ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Permission.command")));
				return true;
			}
			else{
			
			// Each reload discards unsaved in-memory changes and reads the file from disk again.
			// config.yml comes first: the translations follow its Language.
			main.reloadConfig();
			// Rereads the two language files, then the translations, then arena and kits;
			// signs.yml keeps its in-memory copy.
			main.reloadSpanish();
			main.reloadEnglish();
			main.reloadTranslations();
			main.reloadArena();
			main.reloadKits();
			player.sendMessage(prex + ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Reload")));
			return true;
			}
		}
		
		if (args[0].equalsIgnoreCase("leave")) {
		
			// A nonzero ArenaJoin score marks a player as joined; for anyone else the command does
			// nothing and sends no reply.
			if (score.getScore("ArenaJoin", player) != 0) {
				// The sign location comes from signs.yml under the player's name, and the return
				// point comes from Spawn.Position in arena.yml.
				leave.leave(player, (Location) main.getSigns().get(player.getName()+ ".sign"), (Location) main.getArena().get("Spawn.Position"));
			}
			
			return true;
		}
		if (args[0].equalsIgnoreCase("list")) {
			player.sendMessage(prex + ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.List")));
			// getKeys(false) returns only direct children, so each arena name is sent once,
			// without its Position subkey.
			for (String key : main.getArena().getConfigurationSection("Arenas").getKeys(false)) {
				player.sendMessage(key);
			}
			return true;
			
		}
		// Reached for any first argument that no branch above recognises.
		player.sendMessage(prex + ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Command")));
	}
	// Returning true stops Bukkit from printing the command's usage text, so every reply comes
	// from this class.
	return true;
}

/**
 * Builds one multi-line message: the translated header, then four usage lines separated by
 * newlines.
 */
public String help(){
	return prex + ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Help"))+
	ChatColor.GREEN + "\n - " + ChatColor.GOLD + "/arena create <name>" +
	ChatColor.GREEN + "\n - " +ChatColor.GOLD + "/arena setpos <name>" +
	ChatColor.GREEN + "\n - " +ChatColor.GOLD + "/arena help" +
	ChatColor.GREEN + "\n - " +ChatColor.GOLD + "/arena leave";

}
}
