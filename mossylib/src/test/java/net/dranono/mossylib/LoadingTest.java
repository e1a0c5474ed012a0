/*
 * Checks that a start writes the library's init log line and that the client loads the config
 * file: with every TestMod key seen, no page opens.
 */
package net.dranono.mossylib;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.class_310;
import net.minecraft.client.gui.screens.TitleScreen;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingTest {

	@Test
	void loaderRunsBothEntrypointsAndTheClientLoadsTheConfig(@TempDir Path gameDir) throws Exception {
		// Lists all four TestMod keys as seen.
		String log = Game.startLogged(gameDir, """
				{"seenAnnouncements": ["testmod:a", "testmod:b", "testmod:delayed", "testmod:hidden"]}""");

		assertTrue(log.contains("Mossy Lib initialized"), log);
		// Every announcement is seen in the loaded config, so the game goes straight to its title screen.
		assertInstanceOf(TitleScreen.class, class_310.method_1551().getScreen());
	}
}
