// A stand-in for the Bukkit API and a Minecraft server, not the real ones: only what BasicCommands calls.
// Its main starts the plug-in that plugin.yml names, in the current folder, then runs the lines typed on
// standard input, each "<player> /<command> [args]". "/tp x y z" is the server's own teleport.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit
{
	private static final World world = () -> "world";
	private static final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private static PrintStream out = System.out;

	public static World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/**
	 * The real Bukkit class has no main method.
	 */
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		out = new PrintStream(System.out, true, "UTF-8");
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		commands.clear();
		for (Map.Entry<String, Map<String, Object>> command : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()) {
			commands.put(command.getKey(), new PluginCommand((String) command.getValue().get("usage")));
		}
		((JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance()).onEnable();

		Map<String, Player> players = new HashMap<String, Player>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			String[] words = line.trim().split("\\s+");
			if (words.length < 2 || !words[1].startsWith("/")) {
				out.println("Type: <player> /<command> [args]");
				continue;
			}
			Player player = players.computeIfAbsent(words[0], StandInPlayer::new);
			String label = words[1].substring(1);
			String[] arguments = Arrays.copyOfRange(words, 2, words.length);
			try {
				if (label.equals("tp")) {
					player.teleport(new Location(world, Double.parseDouble(arguments[0]), Double.parseDouble(arguments[1]), Double.parseDouble(arguments[2])));
				} else if (commands.containsKey(label)) {
					commands.get(label).execute(player, label, arguments);
				} else {
					out.println("Unknown command: /" + label);
				}
			} catch (RuntimeException ex) {
				out.println("An error occurred in '" + line + "': " + ex);
			}
		}
	}

	/** A player, who starts in the world "world". */
	private static final class StandInPlayer implements Player
	{
		private final String name;
		private Location location = new Location(world, 0, 64, 0);

		StandInPlayer(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void sendMessage(String message) {
			out.println("to " + name + ": " + message);
		}

		public Location getLocation() {
			return location;
		}

		/**
		 * This always returns true, whereas Bukkit's teleport returns false when the move fails.
		 */
		public boolean teleport(Location location) {
			this.location = location;
			out.println(name + " is at " + location);
			return true;
		}
	}
}
