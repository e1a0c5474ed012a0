package net.fabricmc.loader.api.metadata;

import com.google.gson.JsonObject;

import net.fabricmc.loader.api.Version;

/**
 * Stand-in for the mod loader: a mod's metadata, read from its fabric.mod.json.
 */
public record ModMetadata(JsonObject json) {

	public String getId() {
		return this.json.get("id").getAsString();
	}

	public String getName() {
		return this.json.has("name") ? this.json.get("name").getAsString() : this.getId();
	}

	public Version getVersion() {
		return new Version(this.json.get("version").getAsString());
	}
}
