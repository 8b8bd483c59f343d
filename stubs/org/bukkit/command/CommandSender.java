// A stand-in for the Bukkit API, not the real one: only what BasicCommands calls.
package org.bukkit.command;

/**
 * Bukkit's CommandSender also carries permissions.
 */
public interface CommandSender
{
	String getName();

	void sendMessage(String message);
}
