package net.minecraft;

/**
 * Stand-in for the game's text laid out for drawing: one line.
 */
public record class_5481(class_5348 text) {
}
