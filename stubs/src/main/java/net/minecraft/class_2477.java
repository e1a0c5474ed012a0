package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Stand-in for the game's language: English, from the {@code assets/<mod id>/lang/en_us.json} of
 * every loaded mod.
 */
public class class_2477 {
	private static final Pattern ARGUMENT = Pattern.compile("%(?:(\\d+)\\$)?s");
	private static class_2477 instance;

	private final Map<String, String> translations = new HashMap<>();

	private class_2477() {
		for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
			String path = "assets/" + mod.getMetadata().getId() + "/lang/en_us.json";
			try (InputStream in = class_2477.class.getClassLoader().getResourceAsStream(path)) {
				if (in != null) {
					JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
							.entrySet().forEach(entry -> this.translations.put(entry.getKey(), entry.getValue().getAsString()));
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public static class_2477 method_10517() {
		if (instance == null) {
			instance = new class_2477();
		}
		return instance;
	}

	public class_5481 method_30934(class_5348 text) {
		return new class_5481(text);
	}

	/**
	 * @return the translation with the arguments in place of its {@code %s} and {@code %1$s}, or the
	 * key when there is no translation.
	 */
	public class_5348 translate(String key, Object... args) {
		String pattern = this.translations.getOrDefault(key, key);
		List<class_5348> parts = new ArrayList<>();
		Matcher matcher = ARGUMENT.matcher(pattern);
		int end = 0;
		int next = 0;
		while (matcher.find()) {
			parts.add(class_5348.method_29430(pattern.substring(end, matcher.start())));
			// %% stays as two signs, and a missing argument throws, whereas the game prints one
			// percent sign or falls back to the raw translation.
			Object arg = args[matcher.group(1) == null ? next++ : Integer.parseInt(matcher.group(1)) - 1];
			parts.add(arg instanceof class_5348 text ? text : class_5348.method_29430(String.valueOf(arg)));
			end = matcher.end();
		}
		parts.add(class_5348.method_29430(pattern.substring(end)));
		return class_5348.method_29432(parts);
	}
}
