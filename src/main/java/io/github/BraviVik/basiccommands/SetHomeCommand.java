/*
 * Stores the sending player's current block position as a home in homes.yml, under the paths
 * player.name.x, player.name.y and player.name.z. It reloads the file first, writes the three
 * values, and then saves the whole copy. This order keeps homes that the other commands wrote
 * since the last call. Without an argument the name "home" is used, the same name DelHomeCommand
 * falls back to.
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
import org.bukkit.entity.Player;

public class SetHomeCommand implements CommandExecutor
{
    Logger logger = Logger.getLogger("Minecraft");
    private FileConfiguration customConfig = null;
	private File customConfigFile = new File("plugins/BasicCommands/homes.yml");
    /**
     * Used only to look up the bundled defaults resource in reloadCustomConfig.
     */
    public BasicCommands plugin;
    
    public SetHomeCommand(BasicCommands setHomeComPl)
    {
        plugin = setHomeComPl;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		 ArrayList<String> homes = new ArrayList<String>();
		 // The sender must be a player. A command from the console is refused.
		 if (!(sender instanceof Player)) {
			 sender.sendMessage(ChatColor.GOLD + "Only players can use this command!");
			 return true;
		 }
		 Player player = (Player) sender;
		 // Must come before the writes. The save writes this instance's whole copy, so a stale
		 // copy would erase homes added elsewhere.
		 reloadCustomConfig();
		 
		 ConfigurationSection sec = getCustomConfig().getConfigurationSection(sender.getName());     
		 if (sec != null) {    
		      for(String key: sec.getKeys(false)){
		    	  homes.add(key);
		      }
		 }
		 
		 // The argument is used as a config path segment. A dot in it would nest deeper, so "a.b"
		 // would be stored under <player>.a.b; such a name is refused.
		 if (args.length > 0 && args[0].contains(".")) {
			 sender.sendMessage(ChatColor.GOLD + "Home name can't contain '.'!");
			 return true;
		 }
		 if (args.length > 0) {
			 // getBlockX floors the position, so x 10.7 is stored as 10 and x -0.5 as -1. A home
			 // with the same name is overwritten without notice.
			 getCustomConfig().set(sender.getName() + "." + args[0] + "." + "x", player.getLocation().getBlockX());
			 getCustomConfig().set(sender.getName() + "." + args[0] + "." + "y", player.getLocation().getBlockY());
			 getCustomConfig().set(sender.getName() + "." + args[0] + "." + "z", player.getLocation().getBlockZ());
			 sender.sendMessage(ChatColor.GOLD + "Home set!");
		 } else {
			 // Without an argument the result is the same as with the argument "home".
			 getCustomConfig().set(sender.getName() + ".home" + "." + "x", player.getLocation().getBlockX());
			 getCustomConfig().set(sender.getName() + ".home" + "." + "y", player.getLocation().getBlockY());
			 getCustomConfig().set(sender.getName() + ".home" + "." + "z", player.getLocation().getBlockZ());
			 sender.sendMessage(ChatColor.GOLD + "Home set!");
		 }
		 
		 // The success message was sent before this call, so a failed write shows only in the log.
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
			// The failure is logged with its exception and is not passed on, so the command still
			// returns true.
			logger.log(Level.SEVERE, "Could not save config to " + customConfigFile, ex);
		}
	}
}
