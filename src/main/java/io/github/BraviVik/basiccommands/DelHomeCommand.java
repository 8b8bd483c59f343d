/*
 * Deletes one named home of the sending player from homes.yml. Each call reloads the file,
 * collects the player's home names from the keys directly under their name, and removes the chosen
 * home by setting its path to null. It then writes the whole copy back. The reload must come
 * first, because the save overwrites the file with this instance's copy and would otherwise drop
 * homes that the other commands added in the meantime.
 */
package io.github.BraviVik.basiccommands;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Handles deleting a home. It keeps its own copy of homes.yml, reloaded from disk on every call.
 */
public class DelHomeCommand implements CommandExecutor
{
    Logger logger = Logger.getLogger("Minecraft");
    private FileConfiguration customConfig = null;
    private File customConfigFile = new File("plugins/BasicCommands/homes.yml");
    public BasicCommands plugin;
    
    public DelHomeCommand(BasicCommands delHomeComPl)
    {
        plugin = delHomeComPl;
    }
    
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		 ArrayList<String> homes = new ArrayList<String>();
		 reloadCustomConfig();
		 // Only tested for null, as a check that the player has any entry at all.
		 String hasHome = getCustomConfig().getString(sender.getName());
		 if (hasHome != null) {
			 ConfigurationSection sec = getCustomConfig().getConfigurationSection(sender.getName());    
			 if (sec != null) {
			      // getKeys(false) yields just the home names, not the nested x, y and z keys
			      // beneath them.
			      for(String key: sec.getKeys(false)){
			    	  homes.add(key);
			      }
			      if (args.length > 0) {
			    	  if (homes.contains(args[0])) {
				    	  // Setting the path to null removes that home. For player Steve with
				    	  // argument base, Steve.base is cleared, and the Steve section itself
				    	  // stays, possibly empty.
				    	  getCustomConfig().set(sender.getName() + "." + args[0], null);
				    	  sender.sendMessage(ChatColor.GOLD + "Home delted!");
				      } else {
				    	  sender.sendMessage(ChatColor.GOLD + "You don't have home with name '" + args[0] + "'!");
				      }
			      } else {
			    	  // With no argument, the target is the home named "home", the name
			    	  // SetHomeCommand stores when given no argument.
			    	  if (homes.contains("home")) {
				    	  getCustomConfig().set(sender.getName() + ".home", null);
				    	  sender.sendMessage(ChatColor.GOLD + "Home delted!");
				      } else {
				    	  sender.sendMessage(ChatColor.GOLD + "You don't have home with name 'home'!");
				      }
			      }
			 }
		 } else {
			 sender.sendMessage(ChatColor.GOLD + "You don't already got home!");
		 }
		 // This runs on every branch, even when nothing changed, so the file is rewritten from the
		 // copy just loaded.
		 saveCustomConfig();
		 
         return true;
    }
    
    public void reloadCustomConfig(){
		if (customConfigFile == null){
			customConfigFile = new File("plugins/BasicCommands/customConnfig.yml");
		}
		// Replaces any earlier copy, so no state carries over between calls.
		customConfig = YamlConfiguration.loadConfiguration(customConfigFile);
		InputStream defConfigStream = plugin.getResource("customConfig.yml");
		if (defConfigStream != null){
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			// Reads of paths missing from the file fall back to these bundled defaults, if the jar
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
		// Nothing is written before a first load.
		if ((customConfig == null) || (customConfigFile == null)){
			return;
		}
		try{
			getCustomConfig().save(customConfigFile);
		} catch (IOException ex){
			// A failed write is only logged, and the player has already been told the home was
			// deleted.
			logger.log(Level.SEVERE, "Could not save config to " + customConfigFile, ex);
		}
	}
}
