/*
 * Turns blending on and off through RenderSystem. The panorama frame pairs blend on with blend off
 * around its overlay.
 */
package net.dranono.mossylib.utils;

import com.mojang.blaze3d.systems.RenderSystem;

public class RenderUtils {

	public static void enableBlend() {
		RenderSystem.enableBlend();
	}

	public static void disableBlend() {
		RenderSystem.disableBlend();
	}
}
