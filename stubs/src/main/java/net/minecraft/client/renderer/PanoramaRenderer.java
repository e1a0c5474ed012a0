package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the game's panorama: drawn over the whole frame being drawn.
 */
public class PanoramaRenderer {
	private final ResourceLocation cubeMap;

	public PanoramaRenderer(ResourceLocation cubeMap) {
		this.cubeMap = cubeMap;
	}

	public void m_110003_(float deltaTicks, float alpha) {
		// deltaTicks is ignored, so nothing turns, while the game's panorama spins with it.
		Minecraft.m_91087_().getFrame().record("panorama " + this.cubeMap + " alpha " + alpha);
	}
}
