/*
 * Opens a screen on the client from method_1551, so callers need no client reference. An action
 * can open its next screen this way.
 */
package net.dranono.mossylib.utils;

import net.minecraft.class_310;
import net.minecraft.class_437;

import org.jetbrains.annotations.Nullable;

public class ScreenUtils {

	/**
	 * Opens the screen in the game; null closes the current one.
	 */
	public static void set(@Nullable class_437 screen) {
		class_310.method_1551().setScreen(screen);
	}
}
