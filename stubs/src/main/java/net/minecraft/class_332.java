/*
 * Unlike the game's draw context, the drawing calls here put nothing on screen; each one only
 * records a line of text describing the draw.
 */
package net.minecraft;

import net.minecraft.client.gui.GuiGraphics;

/**
 * Stand-in for the game's draw context; it extends its readable twin, which records the draws.
 */
public class class_332 extends GuiGraphics {

	public class_332(int width, int height) {
		super(width, height);
	}

	public int method_51421() {
		return this.width;
	}

	/**
	 * Starts a new layer, drawn over what came before.
	 */
	public void method_71048() {
		this.record("layer");
	}

	public void method_51430(class_327 font, class_5481 line, int x, int y, int color, boolean shadow) {
		this.record("text \"" + line.text().getString() + "\" at " + this.at(x, y) + " " + color(color) + (shadow ? " shadow" : ""));
	}

	public void method_35720(class_327 font, class_5481 line, int x, int y, int color) {
		this.method_51430(font, line, x, y, color, true);
	}

	public void method_35719(class_327 font, class_5481 line, int centerX, int y, int color) {
		this.method_35720(font, line, centerX - font.method_30880(line) / 2, y, color);
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		this.record("fill " + this.at(x1, y1) + " to " + this.at(x2, y2) + " " + color(color));
	}

	public void drawGuiTexture(class_2960 sprite, int x, int y, int width, int height) {
		this.record("sprite " + sprite + " at " + this.at(x, y) + " size " + width + "x" + height);
	}
}
