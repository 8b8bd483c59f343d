// A stand-in for the Bukkit API, not the real one: only what BasicCommands calls.
package org.bukkit;

public enum ChatColor
{
	/**
	 * This stub has only GOLD; Bukkit's ChatColor has every colour.
	 */
	GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
