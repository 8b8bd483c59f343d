// A stand-in for the Bukkit API, not the real one: only what BasicCommands calls.
package org.bukkit.command;

public interface CommandExecutor
{
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
