// A stand-in for the Bukkit API, not the real one: only what BasicCommands calls.
package org.bukkit.plugin.java;

import java.io.InputStream;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin
{
	public void onEnable() {
	}

	/** A file from the plug-in's own jar, or null. */
	public InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

	/** The command that plugin.yml declares under this name, or null. */
	public PluginCommand getCommand(String name) {
		// Bukkit lowercases the name first, but this lookup is case-sensitive.
		return Bukkit.getPluginCommand(name);
	}
}
