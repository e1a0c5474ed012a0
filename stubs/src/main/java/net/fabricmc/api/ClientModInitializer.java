package net.fabricmc.api;

/**
 * Stand-in for the mod loader: a mod's {@code client} entrypoint.
 */
public interface ClientModInitializer {

	void onInitializeClient();
}
