/*
 * Lets a constant supply its own text to show.
 */
package net.dranono.mossylib.yacl.utils;

import net.minecraft.class_2561;

/**
 * A constant with a text to show for it.
 */
public interface EnumWithText {

	class_2561 getText();
}
