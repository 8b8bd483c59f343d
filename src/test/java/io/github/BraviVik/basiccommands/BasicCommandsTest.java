package io.github.BraviVik.basiccommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Types lines into the stand-in server, which starts the plug-in from plugin.yml, and reads what
 * it prints and homes.yml.
 */
public class BasicCommandsTest
{
    /**
     * The path is relative to the working directory, so the tests must run from the folder where
     * the plug-in writes its data.
     */
    private static final Path homesFile = Paths.get("plugins/BasicCommands/homes.yml");

    @BeforeEach
    public void removeHomes() throws Exception {
		// Every test starts with no homes; without this step, homes saved by an earlier test would
		// change the replies.
		Files.deleteIfExists(homesFile);
    }

    /** What the server prints for the lines. No reply may carry a command's usage text. */
    private static String run(String... lines) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
		// This has to be swapped before Bukkit.main runs, because main wraps whatever System.out
		// is at the moment it starts.
		System.setOut(new PrintStream(printed));
		try {
			// This returns once standard input is used up, so the lines run exactly once, in the
			// given order.
			Bukkit.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		String output = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		assertFalse(output.contains("[name]"), output);
		return output;
    }

    private static String homes() throws Exception {
		return new String(Files.readAllBytes(homesFile), StandardCharsets.UTF_8);
    }

    @Test
    public void setHomeStoresTheBlockWhereThePlayerStands() throws Exception {
		assertEquals("Steve is at 10.7, 64.0, -3.2 in world\nto Steve: §6Home set!\n",
				run("Steve /tp 10.7 64 -3.2", "Steve /sethome"));
		// Homes are stored as floored block numbers: 10.7 becomes 10 and -3.2 becomes -4, not -3.
		assertEquals("Steve:\n  home:\n    x: 10\n    y: 64\n    z: -4\n", homes());
    }

    @Test
    public void homeTeleportsToTheHome() throws Exception {
		// The home is the block corner, so /home lands on 10.0, 64.0, -4.0 rather than on the spot
		// where /sethome was typed.
		assertTrue(run("Steve /tp 10.7 64 -3.2", "Steve /sethome", "Steve /tp 0 70 0", "Steve /home")
				.endsWith("Steve is at 0.0, 70.0, 0.0 in world\nSteve is at 10.0, 64.0, -4.0 in world\n"));
    }

    @Test
    public void delHomeDeletesTheHome() throws Exception {
		assertTrue(run("Steve /tp 1 2 3", "Steve /sethome", "Steve /sethome base", "Steve /delhome base")
				.endsWith("to Steve: §6Home delted!\n"));
		assertEquals("Steve:\n  home:\n    x: 1\n    y: 2\n    z: 3\n", homes());
    }

    @Test
    public void aNameChoosesAmongSeveralHomesAndOneHomeNeedsNone() throws Exception {
		String list = "to Steve: §6You have multple homes, there is list of your homes:\nto Steve: home, base\n"
				+ "to Steve: §6To teleport to one of your homes use /home [name_of_your_home]\n";
		// With only one home, /home base still goes to it. With two homes, a bare /home and an
		// unknown name each print the list, so the list appears twice.
		assertEquals("Steve is at 1.0, 2.0, 3.0 in world\nto Steve: §6Home set!\nSteve is at 1.0, 2.0, 3.0 in world\n"
				+ "Steve is at 7.0, 8.0, 9.0 in world\nto Steve: §6Home set!\n" + list + list
				+ "Steve is at 1.0, 2.0, 3.0 in world\nSteve is at 7.0, 8.0, 9.0 in world\n",
				run("Steve /tp 1 2 3", "Steve /sethome", "Steve /home base", "Steve /tp 7 8 9", "Steve /sethome base",
						"Steve /home", "Steve /home nowhere", "Steve /home home", "Steve /home base"));
    }

    @Test
    public void delHomeTakesHomeByDefaultAndRefusesMissingNames() throws Exception {
		assertEquals("to Steve: §6Home set!\nto Steve: §6You don't have home with name 'base'!\n"
				+ "to Steve: §6Home delted!\nto Steve: §6You don't have home with name 'home'!\n",
				run("Steve /sethome", "Steve /delhome base", "Steve /delhome", "Steve /delhome"));
		// Deleting the last home leaves Steve as an empty section rather than removing him.
		assertEquals("Steve: {}\n", homes());
    }

    @Test
    public void aPlayerWithNoHomesIsToldSo() throws Exception {
		// The /home and /delhome replies differ only in the final "!", and both are checked
		// exactly.
		assertEquals("to Steve: §6You don't already got home\nto Steve: §6You don't already got home!\n"
				+ "to Steve: §6Home set!\nto Steve: §6Home delted!\nto Steve: §6You don't already got home\n",
				run("Steve /home", "Steve /delhome", "Steve /sethome", "Steve /delhome", "Steve /home"));
    }

    @Test
    public void aDeletedHomeStaysDeletedAfterALaterSetHome() throws Exception {
		String output = run("Steve /tp 10.7 64 -3.2", "Steve /sethome a", "Steve /sethome b", "Steve /delhome a",
				"Steve /sethome c", "Steve /home", "Steve /delhome c");
		assertTrue(output.contains("to Steve: b, c\n"), output);
		assertTrue(output.endsWith("to Steve: §6Home delted!\n"), output);
		// Only b survives, because a was deleted before c was set and c was deleted last.
		assertEquals("Steve:\n  b:\n    x: 10\n    y: 64\n    z: -4\n", homes());
    }
}
