package net.dranono.mossylib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.dranono.mossylib.gui.screen.MossyChoiceScreen;
import net.dranono.mossylib.utils.ScreenUtils;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.client.gui.screens.TitleScreen;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MenuBackgroundTest {
	/**
	 * The game's own options background, tiled over the whole 854x480 screen.
	 */
	private static final String GAME_BACKGROUND = "texture minecraft:textures/gui/options_background.png at 0,0 size 854x480 uv 0,0 of 32x32";
	/**
	 * Out of a world, a library screen draws the panorama, then with blending on its overlay and
	 * the library's menu background.
	 */
	private static final List<String> PANORAMA = List.of("panorama minecraft:textures/gui/title/background/panorama alpha 1.0", "blend on",
			"texture minecraft:textures/gui/title/background/panorama_overlay.png at 0,0 size 854x480 uv 0,0 of 16x128",
			"texture mossylib:textures/gui/transparency/menu_background.png at 0,0 size 854x480 uv 0,0 of 32x32", "blend off");
	/**
	 * In a world, a dark gradient replaces the panorama.
	 */
	private static final String GRADIENT = "gradient 0,0 to 854,480 #C0101010 #D0101010";

	@Test
	void libraryScreensGetThePanoramaOrTheGradientAndOtherScreensKeepTheirs(@TempDir Path gameDir) throws Exception {
		class_310 client = Game.start(gameDir, null);
		List<String> page = client.renderFrame();
		assertEquals(PANORAMA, page.subList(0, 5));
		// The panel is centered: (854-476)/2 = 189 and (480-268)/2 = 106. Separators follow on the
		// top, bottom, left and right edges.
		assertEquals(List.of("texture mossylib:textures/gui/transparency/darker_menu_background_v2.png at 189,106 size 476x268 uv 189,106 of 32x32",
				"texture mossylib:textures/gui/transparency/menu_separator.png at 189,106 size 476x2 uv 0,0 of 32x2",
				"texture mossylib:textures/gui/transparency/menu_separator.png at 189,372 size 476x2 uv 0,0 of 32x2",
				"texture mossylib:textures/gui/transparency/menu_separator.png at 189,106 size 2x268 uv 0,0 of 32x2",
				"texture mossylib:textures/gui/transparency/menu_separator.png at 663,106 size 2x268 uv 0,0 of 32x2"), page.subList(5, 10));

		// With a world loaded, the first draw is the gradient. Draw 2, the top separator after the
		// panel background, switches to the in-world texture.
		client.setWorldLoaded(true);
		List<String> inWorld = client.renderFrame();
		assertEquals(GRADIENT, inWorld.get(0));
		assertTrue(inWorld.get(2).startsWith("texture mossylib:textures/gui/transparency/inworld_menu_separator.png"), inWorld.get(2));

		// A game screen keeps its own background.
		ScreenUtils.set(new TitleScreen());
		assertEquals(GAME_BACKGROUND, client.renderFrame().get(0));

		client.setWorldLoaded(false);
		// A null parent is accepted, and once the world unloads the panorama returns.
		ScreenUtils.set(MossyChoiceScreen.builder(null, class_2561.method_43470("Title"), class_2561.method_43470("Message")).build());
		assertEquals(PANORAMA, client.renderFrame().subList(0, 5));
	}
}
