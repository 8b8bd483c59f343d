// A stand-in for the Bukkit API, not the real one: only what BasicCommands calls.
package org.bukkit.configuration;

public interface Configuration extends ConfigurationSection
{
	void setDefaults(Configuration defaults);
}
