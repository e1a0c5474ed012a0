/*
 * Draws the library's framed panel: a tiled background plus 2-pixel separator strips on the chosen
 * edges, all through DrawUtils.drawTexture.
 */
package net.dranono.mossylib.gui;

import net.dranono.mossylib.utils.DrawUtils;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public class BackgroundRenderer {
	private static final int SEPARATOR_SIZE = 2;

	/**
	 * Tiles the background over the rectangle, then draws the separator along each edge whose flag
	 * is set.
	 */
	public static void drawTransparencyBackground(class_332 context, int x, int y, int width, int height, class_2960 background,
												  class_2960 separator, boolean top, boolean bottom, boolean left, boolean right) {
		// u and v equal x and y, so the tiles line up with screen coordinates. For example, a
		// panel at 189,106 samples uv 189,106 of the 32x32 texture.
		DrawUtils.drawTexture(context, background, x, y, x, y, width, height, 32, 32);
		if (top) {
			DrawUtils.drawTexture(context, separator, x, y, 0, 0, width, SEPARATOR_SIZE, 32, SEPARATOR_SIZE);
		}
		if (bottom) {
			// For example, 106 + 268 - 2 gives the bottom strip at y 372.
			DrawUtils.drawTexture(context, separator, x, y + height - SEPARATOR_SIZE, 0, 0, width, SEPARATOR_SIZE, 32, SEPARATOR_SIZE);
		}
		if (left) {
			// The side edges reuse the horizontal separator texture: a 2-pixel-wide slice of it,
			// repeated down the height.
			DrawUtils.drawTexture(context, separator, x, y, 0, 0, SEPARATOR_SIZE, height, 32, SEPARATOR_SIZE);
		}
		if (right) {
			DrawUtils.drawTexture(context, separator, x + width - SEPARATOR_SIZE, y, 0, 0, SEPARATOR_SIZE, height, 32, SEPARATOR_SIZE);
		}
	}
}
