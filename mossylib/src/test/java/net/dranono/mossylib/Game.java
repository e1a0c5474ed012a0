/*
 * Starts a client in a given game dir, optionally writing its config first. It then acts as a
 * player, locating clicks and checks by the draws of a fresh frame. Since every helper renders a
 * new frame, each one reflects the screen open at the time of the call.
 */
package net.dranono.mossylib;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_310;

/**
 * Starts the game stand-in in a game dir, with the config file given, and acts as a player.
 */
final class Game {

	static class_310 start(Path gameDir, String config) throws IOException {
		// With a null config no file is written, so the client starts from default settings.
		if (config != null) {
			Files.createDirectories(gameDir.resolve("config"));
			Files.writeString(configFile(gameDir), config);
		}
		// Set before start, so the client uses this dir and the config file below it.
		System.setProperty("gameDir", gameDir.toString());
		return class_310.start(854, 480);
	}

	/**
	 * Starts as {@link #start} does.
	 *
	 * @return what the start wrote to the log.
	 */
	static String startLogged(Path gameDir, String config) throws IOException {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Log lines go to System.err, so it is swapped for a buffer during start. The finally
		// block restores it even when start throws.
		System.setErr(new PrintStream(log, true));
		try {
			start(gameDir, config);
		} finally {
			System.setErr(err);
		}
		return log.toString();
	}

	static Path configFile(Path gameDir) {
		return gameDir.resolve("config/mossylib.json");
	}

	/**
	 * @return the first draw of the frame that starts with the prefix, or null.
	 */
	static String find(class_310 client, String prefix) {
		return client.renderFrame().stream().filter(draw -> draw.startsWith(prefix)).findFirst().orElse(null);
	}

	/**
	 * Clicks where the frame drew the text.
	 */
	static void clickText(class_310 client, String text) {
		// For example, "205,199 #FFFFFFFF shadow" splits on a space or comma into 205, 199 and the
		// rest.
		String[] point = find(client, "text \"" + text).split(" at ")[1].split("[ ,]");
		// Clicks one pixel right of and below the text's top-left corner.
		client.click(Integer.parseInt(point[0]) + 1, Integer.parseInt(point[1]) + 1);
	}

	/**
	 * Moves the mouse over two frames, which starts an announcement page's countdown.
	 */
	static void moveMouse(class_310 client) {
		client.moveMouse(1, 1);
		client.renderFrame();
		client.moveMouse(2, 2);
		client.renderFrame();
	}

	/**
	 * Keeps only the draws with the prefix, in drawn order, for exact list comparisons.
	 */
	static List<String> lines(List<String> draws, String prefix) {
		return draws.stream().filter(draw -> draw.startsWith(prefix)).toList();
	}
}
