/*
 * Reads a mod's display name and version from the mod loader's metadata, looked up by mod id.
 */
package net.dranono.mossylib.loader;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.metadata.ModMetadata;

/**
 * Mod metadata from the mod loader.
 */
public class MossyLoader {

	public static String getModName(String modId) {
		return getMetadata(modId).getName();
	}

	public static String getModVersion(String modId) {
		return getMetadata(modId).getVersion().getFriendlyString();
	}

	private static ModMetadata getMetadata(String modId) {
		// An id that no loaded mod has makes orElseThrow throw NoSuchElementException.
		return FabricLoader.getInstance().getModContainer(modId).orElseThrow().getMetadata();
	}
}
