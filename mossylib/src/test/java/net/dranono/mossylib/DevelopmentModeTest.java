/*
 * Checks how the dev config changes which announcement pages open. With development mode on, the
 * mode, per-key switches and instant unlock decide the pages. A key already seen does not hide its
 * page, and the seen list is not extended.
 */
package net.dranono.mossylib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.dranono.mossylib.announcement.AnnouncementScreen;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DevelopmentModeTest {

	/**
	 * Starts with development mode on, one key seen and the dev config given, and continues through
	 * the pages without waiting.
	 *
	 * @return each page's first message line, and "locked" for a page that does not continue.
	 */
	private static List<String> pages(Path gameDir, String devConfig) throws Exception {
		// Writes a config where "testmod:a" is seen and development mode is on, with the given
		// devConfig inserted, then starts a client.
		class_310 client = Game.start(gameDir, """
				{"seenAnnouncements": ["testmod:a"], "developmentActive": true, "devConfig": %s}""".formatted(devConfig));
		List<String> pages = new ArrayList<>();
		while (client.getScreen() instanceof AnnouncementScreen page) {
			// The first message line is drawn at x 205, and the text between its first pair of
			// quotes is taken.
			pages.add(client.renderFrame().stream().filter(draw -> draw.contains(" at 205,")).findFirst().orElseThrow().split("\"")[1]);
			Game.clickText(client, "Continue");
			// If Continue leaves the same page open, the page is locked; stopping here avoids an
			// endless loop.
			if (client.getScreen() == page) {
				pages.add("locked");
				break;
			}
		}
		return pages;
	}

	@Test
	void modesSwitchesAndInstantUnlockApplyAndTheSeenListIsLeftAlone(@TempDir Path gameDir) throws Exception {
		// The ALWAYS default shows every page, including the one whose condition is false, even
		// though a is seen.
		assertEquals(List.of("Group message", "Delayed message", "Hidden message"), pages(gameDir.resolve("always"), """
				{"unlockInstantly": true}"""));
		// "conditions" drops the page whose condition is false. It runs in gameDir itself, so this
		// is the file checked at the end.
		assertEquals(List.of("Group message", "Delayed message"), pages(gameDir, """
				{"announcementsMode": "conditions", "unlockInstantly": true}"""));
		// "off" opens no page.
		assertEquals(List.of(), pages(gameDir.resolve("off"), """
				{"announcementsMode": "off"}"""));
		// Switching "testmod:delayed" off removes only its page.
		assertEquals(List.of("Group message", "Hidden message"), pages(gameDir.resolve("disabled"), """
				{"enabledAnnouncements": {"testmod:delayed": false}, "unlockInstantly": true}"""));
		// Without instant unlock, the delayed page stays locked, because pages neither moves the
		// mouse nor waits.
		assertEquals(List.of("Group message", "Delayed message", "locked"), pages(gameDir.resolve("delay"), "{}"));

		String config = Files.readString(Game.configFile(gameDir));
		// The seen list still holds only a, and the file keeps the "conditions" mode.
		assertTrue(config.matches("(?s).*\"seenAnnouncements\": \\[\\s*\"testmod:a\"\\s*].*\"announcementsMode\": \"conditions\".*"), config);
	}
}
