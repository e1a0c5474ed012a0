package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Stand-in for the mod loader: installed as the JVM's system class loader
 * ({@code -Djava.system.class.loader=net.fabricmc.loader.impl.MixinClassLoader}), it defines the
 * game, the mods and their tests itself, each class passed through Mixin's transformer with the
 * mixin configs that the mods' fabric.mod.json files list. The JDK and the libraries come from the
 * parent untouched.
 */
public class MixinClassLoader extends ClassLoader {
	private static final List<String> PARENT_PACKAGES = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.",
			"org.spongepowered.", "org.objectweb.", "com.google.", "org.slf4j.", "org.junit.", "org.opentest4j.",
			"org.apiguardian.", "org.apache.maven.", "net.fabricmc.loader.impl.");

	private static List<JsonObject> mods;

	private IMixinTransformer transformer;

	public MixinClassLoader(ClassLoader parent) {
		super(parent);
	}

	/**
	 * @return the contents of every fabric.mod.json on the class path, read once for the mixins and
	 * the loader's API alike.
	 */
	public static synchronized List<JsonObject> readMods() {
		if (mods != null) {
			return mods;
		}
		List<JsonObject> read = new ArrayList<>();
		try {
			// Only class-path roots are searched, so jars nested inside a mod, which the real
			// loader also reads, are never opened.
			Enumeration<URL> urls = MixinClassLoader.class.getClassLoader().getResources("fabric.mod.json");
			while (urls.hasMoreElements()) {
				try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
					read.add(JsonParser.parseReader(reader).getAsJsonObject());
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		mods = List.copyOf(read);
		return mods;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (PARENT_PACKAGES.stream().anyMatch(name::startsWith)) {
			return super.loadClass(name, resolve);
		}

		synchronized (this.getClassLoadingLock(name)) {
			Class<?> loaded = this.findLoadedClass(name);
			if (loaded == null) {
				byte[] bytes = StandInMixinService.readClass(name);
				if (bytes == null) {
					return super.loadClass(name, resolve);
				}
				bytes = this.transformer().transformClassBytes(name, name, bytes);
				loaded = this.defineClass(name, bytes, 0, bytes.length);
			}
			return loaded;
		}
	}

	/**
	 * Mixin starts with the first class defined here, not in the constructor, which runs while the
	 * JVM itself is still starting.
	 */
	private IMixinTransformer transformer() {
		if (this.transformer == null) {
			MixinBootstrap.init();
			// Without a side, the configs' client lists are dropped.
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			// The side set above is always CLIENT, so the configs' server lists never apply,
			// whereas the real loader takes the side from the environment it runs in.
			for (JsonObject mod : readMods()) {
				if (mod.has("mixins")) {
					for (JsonElement config : mod.getAsJsonArray("mixins")) {
						Mixins.addConfiguration(config.getAsString());
					}
				}
			}
			this.transformer = ((StandInMixinService) MixinService.getService()).finishBootstrap();
		}
		return this.transformer;
	}
}
