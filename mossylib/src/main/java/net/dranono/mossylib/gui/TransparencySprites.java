/*
 * Builds ids for the library's textures under textures/gui/transparency. On every call, the
 * getters pick the in-world or the menu variant of the background and separator, so a screen
 * switches textures as soon as a world loads or unloads.
 */
package net.dranono.mossylib.gui;

import net.dranono.mossylib.MossyLib;
import net.minecraft.class_2960;
import net.minecraft.class_310;

/**
 * The menu textures; the getters pick the in-world ones while a world is loaded.
 */
public class TransparencySprites {
	/**
	 * This id is public and does not depend on world state, so the darker panel background looks
	 * the same in and out of a world.
	 */
	public static final class_2960 DARKER_MENU_BACKGROUND_V2_TEXTURE = texture("darker_menu_background_v2");
	private static final class_2960 MENU_BACKGROUND_TEXTURE = texture("menu_background");
	private static final class_2960 INWORLD_MENU_BACKGROUND_TEXTURE = texture("inworld_menu_background");
	private static final class_2960 MENU_SEPARATOR_TEXTURE = texture("menu_separator");
	private static final class_2960 INWORLD_MENU_SEPARATOR_TEXTURE = texture("inworld_menu_separator");

	public static class_2960 getMenuBackgroundTexture() {
		return isInWorld() ? INWORLD_MENU_BACKGROUND_TEXTURE : MENU_BACKGROUND_TEXTURE;
	}

	public static class_2960 getMenuSeparatorTexture() {
		return isInWorld() ? INWORLD_MENU_SEPARATOR_TEXTURE : MENU_SEPARATOR_TEXTURE;
	}

	private static boolean isInWorld() {
		// A world counts as loaded while f_91073_ on the client is not null.
		return class_310.method_1551().f_91073_ != null;
	}

	private static class_2960 texture(String name) {
		// For example, texture("menu_separator") gives
		// mossylib:textures/gui/transparency/menu_separator.png.
		return new class_2960(MossyLib.MOD_ID, "textures/gui/transparency/" + name + ".png");
	}
}
