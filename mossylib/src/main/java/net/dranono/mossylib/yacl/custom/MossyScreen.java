package net.dranono.mossylib.yacl.custom;

/**
 * Marks the library's screens, which get the menu background instead of the game's own.
 */
public interface MossyScreen {
}
