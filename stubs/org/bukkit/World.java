// A stand-in for the Bukkit API, not the real one: only what BasicCommands calls.
package org.bukkit;

public interface World
{
	String getName();
}
