package com.mojang.blaze3d.systems;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the game's render state: the frame being drawn records each change.
 */
public final class RenderSystem {

	public static void enableBlend() {
		// This only records a line, unlike RenderSystem, which switches GL blending.
		Minecraft.m_91087_().getFrame().record("blend on");
	}

	public static void disableBlend() {
		Minecraft.m_91087_().getFrame().record("blend off");
	}
}
