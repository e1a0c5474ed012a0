package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Stand-in for the game's draw context under its readable name: it draws nothing, but records each
 * draw as a line, at the place where the GUI matrix puts it, so that a script can read a frame.
 */
public class GuiGraphics {
	protected final int width;
	protected final int height;
	private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
	private final List<String> draws = new ArrayList<>();

	public GuiGraphics(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public Matrix3x2fStack getMatrices() {
		return this.matrices;
	}

	public List<String> getDraws() {
		return this.draws;
	}

	public void record(String draw) {
		this.draws.add(draw);
	}

	/**
	 * @return the point where the GUI matrix puts (x, y), as "x,y".
	 */
	protected String at(float x, float y) {
		Vector2f point = this.matrices.transformPosition(x, y, new Vector2f());
		return Math.round(point.x) + "," + Math.round(point.y);
	}

	protected static String color(int argb) {
		return String.format("#%08X", argb);
	}

	public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
		this.record("gradient " + this.at(x1, y1) + " to " + this.at(x2, y2) + " " + color(colorFrom) + " " + color(colorTo));
	}

	/**
	 * regionWidth and regionHeight are dropped here, while in the game they set how much of the
	 * texture is stretched over the drawn size.
	 */
	public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight,
						  int textureWidth, int textureHeight) {
		this.drawTexture(texture, x, y, u, v, width, height, textureWidth, textureHeight);
	}

	public void drawTexture(Object texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		this.record("texture " + texture + " at " + this.at(x, y) + " size " + width + "x" + height
				+ " uv " + (int) u + "," + (int) v + " of " + textureWidth + "x" + textureHeight);
	}
}
