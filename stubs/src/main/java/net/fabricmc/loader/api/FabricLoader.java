package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.loader.api.metadata.ModMetadata;
import net.fabricmc.loader.impl.MixinClassLoader;

/**
 * Stand-in for the mod loader: the mods are every fabric.mod.json on the class path. The game dir
 * is the working directory, or the {@code gameDir} system property.
 */
public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	private final Map<String, ModContainer> mods = new LinkedHashMap<>();

	private FabricLoader() {
		// Only mods found on the class path are listed, with no built-in entries such as minecraft
		// or java, which the real loader adds.
		for (JsonObject json : MixinClassLoader.readMods()) {
			ModMetadata metadata = new ModMetadata(json);
			this.mods.put(metadata.getId(), new ModContainer(metadata));
		}
	}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Optional<ModContainer> getModContainer(String id) {
		return Optional.ofNullable(this.mods.get(id));
	}

	public Collection<ModContainer> getAllMods() {
		return this.mods.values();
	}

	public Path getConfigDir() {
		return Path.of(System.getProperty("gameDir", ".")).resolve("config");
	}

	/**
	 * Creates the entrypoints of every mod that lists the key, in mod order.
	 */
	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		for (ModContainer mod : this.mods.values()) {
			JsonObject all = mod.getMetadata().json().getAsJsonObject("entrypoints");
			if (all == null || !all.has(key)) {
				continue;
			}
			for (JsonElement name : all.getAsJsonArray(key)) {
				try {
					// Only class names built by a no-argument constructor are accepted, while the
					// real loader also takes adapter objects and method or field references.
					entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot create entrypoint " + name, e);
				}
			}
		}
		return entrypoints;
	}
}
