package net.fabricmc.api;

/**
 * Stand-in for the mod loader: a mod's {@code main} entrypoint.
 */
public interface ModInitializer {

	void onInitialize();
}
