// A stand-in for the Bukkit API, not the real one: only what BasicCommands calls.
package org.bukkit.command;

/**
 * This class is empty here, while Bukkit's Command holds a name, a usage text and aliases.
 */
public abstract class Command
{
}
