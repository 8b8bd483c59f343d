/*
 * Enables the plug-in by binding each of its three home commands to a new executor, and each
 * executor is given this plug-in instance.
 */
package io.github.BraviVik.basiccommands;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class. It registers the executors of the commands that plugin.yml declares.
 */
public class BasicCommands extends JavaPlugin
{
    @Override
    public void onEnable() {
		getCommand("sethome").setExecutor(new SetHomeCommand(this));
		getCommand("home").setExecutor(new HomeCommand(this));
		getCommand("delhome").setExecutor(new DelHomeCommand(this));
    }
}
