/*
 * Keeps one shared config instance. load replaces it from mossylib.json in the loader's config
 * dir, and save writes it back as pretty-printed JSON. Gson fills fields by name after the
 * no-argument constructor runs, so a field missing from the file keeps its initial default. Before
 * load runs, getInstance returns an all-default instance.
 */
package net.dranono.mossylib.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.dranono.mossylib.MossyLib;
import net.dranono.mossylib.announcement.DevAnnouncementsMode;
import net.fabricmc.loader.api.FabricLoader;

/**
 * The library's config, a JSON file in the loader's config dir.
 */
public class MossyLibConfig {
	/**
	 * DevAnnouncementsMode is written and read through its CODEC, so the file holds the codec's
	 * form, such as "conditions" or "off". A value the codec rejects throws from getOrThrow during
	 * load.
	 */
	private static final Gson GSON = new GsonBuilder()
			.setPrettyPrinting()
			.registerTypeAdapter(DevAnnouncementsMode.class, (JsonSerializer<DevAnnouncementsMode>) (mode, type, context) ->
					DevAnnouncementsMode.CODEC.encodeStart(JsonOps.INSTANCE, mode).getOrThrow())
			.registerTypeAdapter(DevAnnouncementsMode.class, (JsonDeserializer<DevAnnouncementsMode>) (json, type, context) ->
					DevAnnouncementsMode.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow())
			.create();
	/**
	 * Until load runs, this instance has no seen keys and development mode off.
	 */
	private static MossyLibConfig instance = new MossyLibConfig();

	/**
	 * Keys of the announcements already checked, see {@link net.dranono.mossylib.announcement.Announcement}.
	 */
	@Getter
	@Setter
	private List<String> seenAnnouncements = new ArrayList<>();
	/**
	 * This flag has no setter, so it is set only by loading a file.
	 */
	@Getter
	private boolean developmentActive;
	@Getter
	private MossyLibDevConfig devConfig = new MossyLibDevConfig();

	public static MossyLibConfig getInstance() {
		return instance;
	}

	/**
	 * Reads the file; without one, the defaults stay.
	 */
	public static void load() {
		Path path = getPath();
		try {
			// Each call swaps in a new instance, so an object taken from getInstance earlier keeps
			// its old values.
			instance = Files.exists(path) ? GSON.fromJson(Files.readString(path), MossyLibConfig.class) : new MossyLibConfig();
		} catch (IOException e) {
			// A read failure is rethrown unchecked rather than falling back to defaults.
			throw new UncheckedIOException(e);
		}
	}

	public void save() {
		Path path = getPath();
		try {
			// Creates the config dir first, because writeString fails when the parent does not
			// exist.
			Files.createDirectories(path.getParent());
			// Writes the whole object, including developmentActive and devConfig, so saving seen
			// keys also keeps the file's dev settings.
			Files.writeString(path, GSON.toJson(this));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Path getPath() {
		return FabricLoader.getInstance().getConfigDir().resolve(MossyLib.MOD_ID + ".json");
	}
}
