/*
 * Holds the library's mod id and builds sprite ids and translation keys in its namespace.
 * onInitialize only writes a log line.
 */
package net.dranono.mossylib;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MossyLib {
	public static final String MOD_ID = "mossylib";
	/**
	 * The logger is named after the mod id, so its lines read "mossylib - …", as the duplicate-key
	 * warning in the tests shows.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static void onInitialize() {
		LOGGER.info("Mossy Lib initialized");
	}

	/**
	 * @return the id of a GUI sprite in the mod's namespace.
	 */
	public static class_2960 spriteId(String path) {
		// For example, spriteId("transparency/toast/toast") gives
		// mossylib:transparency/toast/toast, the toast sprite drawn in ToastsTest.
		return new class_2960(MOD_ID, path);
	}

	/**
	 * @return the translatable text of a key under the mod's prefix, e.g. "announcement.title"
	 * becomes "mossylib.announcement.title".
	 */
	public static class_2561 text(String key, Object... args) {
		return class_2561.method_43469(MOD_ID + "." + key, args);
	}
}
