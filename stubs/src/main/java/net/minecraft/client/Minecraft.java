package net.minecraft.client;

import net.minecraft.client.gui.GuiGraphics;

/**
 * Stand-in for the game's client under its readable name; {@code class_310} is the running one.
 */
public class Minecraft {
	private static Minecraft instance;

	/**
	 * The loaded world, or null in the menus.
	 */
	public Object f_91073_;
	protected float frameTime;
	protected GuiGraphics frame;

	protected Minecraft() {
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	/**
	 * @return the time since the last frame, in ticks.
	 */
	public float m_91297_() {
		return this.frameTime;
	}

	/**
	 * @return the draw context of the frame being drawn.
	 */
	public GuiGraphics getFrame() {
		return this.frame;
	}
}
