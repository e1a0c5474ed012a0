/*
 * Pushes, translates and pops the draw context's 2D matrix stack. Each push needs a matching pop,
 * or later draws keep the translation.
 */
package net.dranono.mossylib.extension;

import net.minecraft.class_332;

/**
 * The draw context's GUI matrix.
 */
public class DrawContextExtension {

	public static void push(class_332 context) {
		context.getMatrices().pushMatrix();
	}

	/**
	 * The GUI is flat, so z has no effect.
	 */
	public static void translate(class_332 context, float x, float y, float z) {
		context.getMatrices().translate(x, y);
	}

	public static void pop(class_332 context) {
		context.getMatrices().popMatrix();
	}
}
