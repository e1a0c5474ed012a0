package net.fabricmc.loader.api;

/**
 * Stand-in for the mod loader: a mod's version, as written in its fabric.mod.json.
 */
public record Version(String getFriendlyString) {
}
