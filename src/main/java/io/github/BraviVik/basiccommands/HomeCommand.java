/*
 * Teleports the sending player to one of their saved homes, or lists the homes when a choice is
 * needed. After the player check it reloads homes.yml and collects the home names under the
 * player's name. It then picks a path by their count: with several homes the argument must name
 * one, a single home is used whatever the argument, and none gets a refusal. Coordinates are read
 * as whole numbers and placed in the world named "world".
 */
package io.github.BraviVik.basiccommands;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Handles teleporting to a home. It reads homes.yml, which is written by the other commands
 * through their own copies.
 */
public class HomeCommand implements CommandExecutor
{
    Logger logger = Logger.getLogger("Minecraft");
    private FileConfiguration customConfig = null;
    private File customConfigFile = new File("plugins/BasicCommands/homes.yml");
    public BasicCommands plugin;
    
    public HomeCommand(BasicCommands homeComPl)
    {
        plugin = homeComPl;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		 ArrayList<String> homes = new ArrayList<String>();
		 String listOfHomes = "";
		 // The sender must be a player. A command from the console is refused.
		 if (!(sender instanceof Player)) {
			 sender.sendMessage(ChatColor.GOLD + "Only players can use this command!");
			 return true;
		 }
		 Player player = (Player) sender;
		 // Stays true unless a named home is found, so a missing or unknown argument falls through
		 // to printing the list.
		 boolean print = true;
		 
		 reloadCustomConfig();
		 
		 // Only tested for null, as a check that the player has any entry at all.
		 String hasHome = getCustomConfig().getString(sender.getName());
		 if (hasHome != null) {
			 ConfigurationSection sec = getCustomConfig().getConfigurationSection(sender.getName());     
		     if (sec != null) {    
			     for(String key: sec.getKeys(false)){
			    	 homes.add(key);
			     }
			     // With two or more homes, the argument chooses which one.
			     if (homes.size() > 1) {
				     if (args.length > 0) {
				    	 if (homes.contains(args[0])) {
				    		 print = false;
				    		 
				    		 // getInt gives 0 for a missing key, so a home lacking a coordinate
				    		 // lands at 0 on that axis.
				    		 int x = getCustomConfig().getInt(sender.getName() + "." + args[0] + "." + "x");
					    	 int y = getCustomConfig().getInt(sender.getName() + "." + args[0] + "." + "y");
					    	 int z = getCustomConfig().getInt(sender.getName() + "." + args[0] + "." + "z");
					    	 
					    	 // The world is fixed by name because a stored home holds only x, y
					    	 // and z.
					    	 Location loc = new Location(Bukkit.getWorld("world"), x, y, z);
					    	 player.teleport(loc);
					      }  else {
					    	  print = true;
					      }
				      } 
				     if (print) {
				    	 sender.sendMessage(ChatColor.GOLD + "You have multple homes, there is list of your homes:");
				    	 // Joins the names with ", " and adds no separator after the last one. For
				    	 // home, base and mine the result is "home, base, mine".
				    	 for (int i = 0; i < homes.size(); i++) {
				    		 listOfHomes = listOfHomes + homes.get(i);
				    		 if ((i + 1) != homes.size()) {
				    			 listOfHomes = listOfHomes + ", ";
				    		 }
				    	 }
					     sender.sendMessage(listOfHomes);
					     sender.sendMessage(ChatColor.GOLD + "To teleport to one of your homes use /home [name_of_your_home]");
				     }
			     } else if (homes.isEmpty()) {
			    	 // all homes were deleted, only an empty section is left
			    	 sender.sendMessage(ChatColor.GOLD + "You don't already got home");
			     } else {
			    	 // With exactly one home, any argument is ignored and that home is used.
			    	 String homeName = homes.get(0);
			    	 
			    	 int x = getCustomConfig().getInt(sender.getName() + "." + homeName + "." + "x");
			    	 int y = getCustomConfig().getInt(sender.getName() + "." + homeName + "." + "y");
			    	 int z = getCustomConfig().getInt(sender.getName() + "." + homeName + "." + "z");
			    	 
			    	 Location loc = new Location(Bukkit.getWorld("world"), x, y, z);
			    	 player.teleport(loc);
			     }
			 
		     }
		 } else {
			 sender.sendMessage(ChatColor.GOLD + "You don't already got home");
		 }
		 
		 // The home data is not changed here, yet the file is still rewritten from the copy just
		 // loaded.
		 saveCustomConfig();
		 
        // Returning true tells Bukkit the command was handled, so its usage text is not shown.
        return true;
    }
    
    public void reloadCustomConfig(){
		if (customConfigFile == null){
			customConfigFile = new File("plugins/BasicCommands/customConnfig.yml");
		}
		// Loaded fresh on each call, so homes saved through the other commands' copies are seen.
		customConfig = YamlConfiguration.loadConfiguration(customConfigFile);
		InputStream defConfigStream = plugin.getResource("customConfig.yml");
		if (defConfigStream != null){
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			// Reads of paths missing from the file fall back to the bundled defaults, if the jar
			// holds that resource.
			customConfig.setDefaults(defConfig);
		}

	}

	public FileConfiguration getCustomConfig(){
		if (customConfig == null){
			this.reloadCustomConfig();
		}
		return customConfig;
	}

	public void saveCustomConfig(){
		if ((customConfig == null) || (customConfigFile == null)){
			return;
		}
		try{
			getCustomConfig().save(customConfigFile);
		} catch (IOException ex){
			// A failed write is only logged, and the command still returns true.
			logger.log(Level.SEVERE, "Could not save config to " + customConfigFile, ex);
		}
	}
}
