package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the game's screen under its readable name; {@code class_437} extends it, and keeps
 * the width and height here equal to its own.
 */
public class Screen {
	private static final ResourceLocation BACKGROUND = ResourceLocation.m_214293_("minecraft", "textures/gui/options_background.png");

	public int f_96543_;
	public int f_96544_;

	/**
	 * The game's own background: its texture tiled over the screen.
	 */
	public void renderDirtBackground(GuiGraphics context) {
		// No tint is set here, while the game darkens this background before tiling it.
		context.m_280411_(BACKGROUND, 0, 0, this.f_96543_, this.f_96544_, 0.0F, 0.0F, this.f_96543_, this.f_96544_, 32, 32);
	}
}
