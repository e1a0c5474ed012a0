package net.minecraft;

/**
 * Stand-in for the game's text formatting codes: bold only.
 */
public enum class_124 {
	field_1067
}
