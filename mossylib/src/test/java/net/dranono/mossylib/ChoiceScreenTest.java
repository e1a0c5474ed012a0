/*
 * Checks the choice screen's layout and clicks. Rows of buttons are centered under the title and
 * message. A click returns to the parent screen before running the action, so a screen the action
 * opens stays open.
 */
package net.dranono.mossylib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.dranono.mossylib.gui.screen.MossyChoiceScreen;
import net.dranono.mossylib.utils.ScreenUtils;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.client.gui.screens.TitleScreen;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChoiceScreenTest {

	@Test
	void buttonReturnsToTheParentThenRunsItsAction(@TempDir Path gameDir) throws Exception {
		class_310 client = Game.start(gameDir, null);
		class_437 parent = client.getScreen();
		// A screen other than the parent, to show that the action's screen is not replaced
		// afterwards.
		class_437 next = new TitleScreen();
		List<class_437> screensSeenByAction = new ArrayList<>();
		ScreenUtils.set(MossyChoiceScreen.builder(parent, class_2561.method_43470("Title"), class_2561.method_43470("Message"))
				.row(MossyChoiceScreen.choice(class_2561.method_43470("Yes"), () -> {}),
						MossyChoiceScreen.choice(class_2561.method_43470("No"), () -> {}))
				.row(MossyChoiceScreen.choice(class_2561.method_43470("Other"), () -> {
					// Records the screen that is open while the action runs; the test expects the
					// parent.
					screensSeenByAction.add(client.getScreen());
					ScreenUtils.set(next);
				}))
				.build());

		List<String> draws = client.renderFrame();
		// In a two-button row the buttons sit at x 275 and 429: 150 wide with a 4-pixel gap,
		// centered on 427. A single button is centered at 352. The rows are 24 apart, at 243 and
		// 267.
		assertEquals(List.of("sprite minecraft:widget/button at 275,243 size 150x20", "sprite minecraft:widget/button at 429,243 size 150x20",
				"sprite minecraft:widget/button at 352,267 size 150x20"), Game.lines(draws, "sprite minecraft:widget/button"));
		// Title and message are centered, 20 pixels apart, at y 193 and 213.
		assertTrue(draws.containsAll(List.of("text \"Title\" at 412,193 #FFFFFFFF shadow", "text \"Message\" at 406,213 #FFFFFFFF shadow")));

		Game.clickText(client, "Other");
		// The action saw the parent and ran exactly once.
		assertEquals(List.of(parent), screensSeenByAction);
		// The screen the action opened is still open.
		assertSame(next, client.getScreen());
	}
}
