/*
 * Checks the announcement flow in a temporary game dir with no config. Unseen keys open as pages
 * before the title screen, and grouped keys share one page. Continue unlocks only after a mouse
 * move plus the page's delay. Option values reach their callbacks on Continue, and seen keys are
 * saved, so a second start skips the pages.
 */
package net.dranono.mossylib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.dranono.mossylib.announcement.Announcement;
import net.dranono.mossylib.announcement.MossyAnnouncements;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.client.gui.screens.TitleScreen;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AnnouncementsTest {

	@Test
	void startUpShowsUnseenPagesInOrderOnceAndSavesTheirKeys(@TempDir Path gameDir) throws Exception {
		class_310 client = Game.start(gameDir, null);
		List<String> groupPage = client.renderFrame();
		// The title joins the mod's name and version. Option labels carry the mod name, and b's
		// option shows the group's text.
		assertTrue(groupPage.containsAll(List.of("text \"Test Mod v1.2.0\" at 382,116 #FFFFFFFF shadow",
				"text \"[Test Mod] Option A\" at 380,306 #FFE0E0E0 shadow", "text \"[Test Mod] Group option\" at 368,325 #FFE0E0E0 shadow",
				"text \"Group message\" at 205,199 #FFFFFFFF shadow", "text \"Second paragraph\" at 205,219 #FFFFFFFF shadow")), groupPage.toString());
		// Each paragraph gets a 2-pixel bar to the left of it. The bars at y 196 and 216 sit
		// beside the lines at 199 and 219.
		assertEquals(List.of("fill 199,196 to 201,209 #FFFF55FF", "fill 199,216 to 201,229 #FFFF55FF"), Game.lines(groupPage, "fill"));

		// The first page has no delay, so the mouse move alone unlocks it.
		Game.moveMouse(client);
		Game.clickText(client, "Continue");
		assertNotNull(Game.find(client, "text \"Delayed message\""));
		// The delayed page needs its own move and then its 1 s delay. The 1100 ms sleep leaves
		// some margin.
		Game.moveMouse(client);
		Thread.sleep(1100);
		Game.clickText(client, "Continue");
		// The hidden announcement's condition is false, so it is not shown, but it is seen all the same.
		assertInstanceOf(TitleScreen.class, client.getScreen());
		String config = Files.readString(Game.configFile(gameDir));
		// Keys are saved in registration order, the hidden one included.
		assertTrue(config.matches("(?s).*\"testmod:a\",\\s*\"testmod:b\",\\s*\"testmod:delayed\",\\s*\"testmod:hidden\".*"), config);

		// A second start in the same dir reads the saved keys and opens the title screen directly.
		assertInstanceOf(TitleScreen.class, Game.start(gameDir, null).getScreen());
		// After two starts each key is still listed once, and the duplicate registration of a is
		// absent.
		assertEquals(List.of("testmod:a", "testmod:b", "testmod:delayed", "testmod:hidden"),
				MossyAnnouncements.getAnnouncements().stream().map(Announcement::getKey).toList());
	}

	@Test
	void continueStaysLockedUntilTheMouseMovesAndTheDelayPasses(@TempDir Path gameDir) throws Exception {
		class_310 client = Game.start(gameDir, null);
		Game.moveMouse(client);
		Game.clickText(client, "Continue");
		class_437 page = client.getScreen();

		// No mouse move has happened on this page yet, so the countdown has not started and the
		// page stays locked after 1 s.
		Thread.sleep(1100);
		// The point 427,350 lies inside the Continue button drawn at 352,344, which is 150x20.
		client.moveMouse(427, 350);
		List<String> locked = client.renderFrame();
		// A locked button uses the disabled sprite and grey text, shows the seconds left, and has
		// a tooltip.
		assertTrue(locked.containsAll(List.of("sprite minecraft:widget/button_disabled at 352,344 size 150x20",
				"text \"Continue (1)\" at 391,350 #FFA0A0A0 shadow", "text \"Please read the announcement first\" at 439,338 #FFFFFFFF shadow")),
				locked.toString());
		// Neither a click nor Escape leaves a locked page.
		client.click(427, 350);
		client.pressEscape();
		assertSame(page, client.getScreen());

		// This move starts the countdown. After 1100 ms the page unlocks and the tooltip is gone.
		client.moveMouse(427, 351);
		client.renderFrame();
		Thread.sleep(1100);
		assertNull(Game.find(client, "tooltip"));
		Game.clickText(client, "Continue");
		assertInstanceOf(TitleScreen.class, client.getScreen());
	}

	@Test
	void optionValuesReachTheirCallbacksOnContinue(@TempDir Path gameDir) throws Exception {
		class_310 client = Game.start(gameDir, null);
		// OPTION_VALUES is static and shared, so it is cleared first.
		TestMod.OPTION_VALUES.clear();
		// The clicks toggle a from true to false and b from false to true.
		Game.clickText(client, "[Test Mod] Option A");
		Game.clickText(client, "[Test Mod] Group option");
		// The toggled values survive the resize, as the result after Continue shows.
		client.resize(854, 480);
		// Toggling alone calls no callback.
		assertEquals(List.of(), TestMod.OPTION_VALUES);

		Game.moveMouse(client);
		Game.clickText(client, "Continue");
		// Callbacks run only on Continue, b's before a's.
		assertEquals(List.of("b=true", "a=false"), TestMod.OPTION_VALUES);
	}

	@Test
	void duplicateKeyIsSkippedWithAWarning(@TempDir Path gameDir) throws Exception {
		// TestMod registers "testmod:a" twice.
		String log = Game.startLogged(gameDir, null);
		assertTrue(log.contains("WARN mossylib - Announcement \"testmod:a\" is already registered, skipping it"), log);
		// The first registration is kept: the group page shows instead of "Duplicate message".
		assertNotNull(Game.find(class_310.method_1551(), "text \"Group message\""));
	}

	@Test
	void builderFailsWithoutMessageOrOptionText() {
		Announcement.Builder noMessage = Announcement.builder("testmod", "x");
		// A message is required when there is no group.
		assertEquals("Announcement \"testmod:x\" has no message", assertThrows(NullPointerException.class, noMessage::build).getMessage());
		Announcement.Builder noOptionText = Announcement.builder("testmod", "y").message(class_2561.method_43470("m")).option(true, value -> {});
		// Outside a group, an option needs its own text.
		assertEquals("Announcement \"testmod:y\" has an option without text", assertThrows(NullPointerException.class, noOptionText::build).getMessage());
	}
}
