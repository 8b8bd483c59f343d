// A stand-in for the Bukkit API, not the real one: only what BasicCommands calls.
package org.bukkit.command;

public class PluginCommand extends Command
{
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; false from it means a wrong use, and the sender is sent the usage text. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean success = executor.onCommand(sender, this, label, args);
		if (!success) {
			// This sends the usage text as it stands; Bukkit replaces <command> with the label and
			// sends no empty usage.
			sender.sendMessage(usage);
		}
		return success;
	}
}
