// A stand-in for the Bukkit API, not the real one: only what BasicCommands calls.
package org.bukkit.configuration;

import java.util.Set;

/** Values under dotted paths: "Steve.base.x" is x in the section base in the section Steve. */
public interface ConfigurationSection
{
	Set<String> getKeys(boolean deep);

	Object get(String path);

	String getString(String path);

	int getInt(String path);

	ConfigurationSection getConfigurationSection(String path);

	void set(String path, Object value);
}
