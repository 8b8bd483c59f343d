// A stand-in for the Bukkit API, not the real one: only what BasicCommands calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

/**
 * Bukkit's Player declares far more methods than these.
 */
public interface Player extends CommandSender
{
	Location getLocation();

	boolean teleport(Location location);
}
