package net.fabricmc.loader.api;

import net.fabricmc.loader.api.metadata.ModMetadata;

/**
 * Stand-in for the mod loader: a loaded mod.
 */
public record ModContainer(ModMetadata getMetadata) {
}
