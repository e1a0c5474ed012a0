/*
 * Checks that library toasts slide in from the right edge below the occupied game slots, stack,
 * hide while field_1842 is true, leave with sounds, and leave the game's own toast in place.
 */
package net.dranono.mossylib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.dranono.mossylib.toast.MossyToasts;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ToastsTest {
	private static final String SPRITE = "sprite mossylib:transparency/toast/toast at ";

	@Test
	void toastsSlideInBelowTheGameToastsStackAndLeave(@TempDir Path gameDir) throws Exception {
		class_310 client = Game.start(gameDir, null);
		client.field_1690.method_48191().setValue(0.1);
		// Slot 2 taken with a gap below it: toasts start under all 3 slots.
		client.getToastManager().setSlotOccupied(2, true);
		MossyToasts.show(class_2561.method_43470("First"), class_2561.method_43470("Message"));
		MossyToasts.show(class_2561.method_43470("Second"), null);

		// On the first frame both toasts sit at x 854, just past the edge, stacked from y 96 = 3
		// slots x 32. With its message the first is 34 tall; the second, without one, is 23.
		assertEquals(List.of(SPRITE + "854,96 size 160x34", SPRITE + "854,130 size 160x23"),
				Game.lines(client.renderFrame(), SPRITE));
		Thread.sleep(700);
		List<String> shown = client.renderFrame();
		// After 700 ms both have slid in 160 pixels, to 854 - 160 = 694.
		assertEquals(List.of(SPRITE + "694,96 size 160x34", SPRITE + "694,130 size 160x23"), Game.lines(shown, SPRITE));
		// Text is inset 7 pixels from the toast's corner: 701 - 694 and 103 - 96. Titles use
		// #FFFFFF00 and messages white.
		assertTrue(shown.containsAll(List.of("text \"First\" at 701,103 #FFFFFF00", "text \"Message\" at 701,114 #FFFFFFFF",
				"text \"Second\" at 701,137 #FFFFFF00")), shown.toString());

		client.field_1690.field_1842 = true;
		// While field_1842 is true, no library toast is drawn.
		assertEquals(List.of(), Game.lines(client.renderFrame(), SPRITE));
		client.field_1690.field_1842 = false;

		Thread.sleep(1100);
		assertEquals(List.of(), Game.lines(client.renderFrame(), SPRITE));
		// Each toast played one in sound and one out sound.
		assertEquals(List.of("minecraft:ui.toast.in", "minecraft:ui.toast.in", "minecraft:ui.toast.out", "minecraft:ui.toast.out"),
				client.method_1483().getPlayed());
		// The game's toast in slot 2 is drawn at y 64 = 2 x 32.
		assertTrue(client.renderFrame().contains("sprite minecraft:toast/advancement at 694,64 size 160x32"));
	}
}
