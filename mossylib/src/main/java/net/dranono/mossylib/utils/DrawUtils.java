/*
 * Forwards sprite and texture draws to the draw context.
 */
package net.dranono.mossylib.utils;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.client.gui.GuiGraphics;

public class DrawUtils {

	/**
	 * Draws a GUI sprite stretched over the rectangle.
	 */
	public static void drawGuiTexture(class_332 context, class_2960 sprite, int x, int y, int width, int height) {
		// The sprite is scaled to fill width by height, with no tiling.
		context.drawGuiTexture(sprite, x, y, width, height);
	}

	/**
	 * Draws a texture over the rectangle from (u, v), repeated every texture size.
	 */
	public static void drawTexture(GuiGraphics context, class_2960 texture, int x, int y, float u, float v, int width, int height,
								   int textureWidth, int textureHeight) {
		// textureWidth and textureHeight set the repeat period. BackgroundRenderer passes 32x32
		// for the background and 32x2 for separators.
		context.drawTexture(texture, x, y, u, v, width, height, textureWidth, textureHeight);
	}
}
