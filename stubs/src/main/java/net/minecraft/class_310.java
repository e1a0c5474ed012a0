package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the game's client: started by a script, it runs the mods' entrypoints, opens the
 * initial screens one after another and then the title screen, draws frames and takes input.
 */
public class class_310 extends Minecraft {
	public final class_327 field_1772 = new class_327();
	public final class_315 field_1690 = new class_315();
	private final class_1144 soundManager = new class_1144();
	private final class_374 toastManager = new class_374();
	private int width;
	private int height;
	@Nullable
	private class_437 screen;
	private int mouseX;
	private int mouseY;
	private long lastFrame = System.currentTimeMillis();

	private class_310(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Starts the game in a window of the given size: the mods' main, then client entrypoints, then
	 * the initial screens, each one's continue opening the next, and the title screen last.
	 */
	public static class_310 start(int width, int height) {
		class_310 client = new class_310(width, height);
		FabricLoader loader = FabricLoader.getInstance();
		loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		List<Function<Runnable, class_437>> screens = new ArrayList<>();
		client.method_53525(screens);
		client.openInitialScreen(screens, 0);
		return client;
	}

	public static class_310 method_1551() {
		return (class_310) m_91087_();
	}

	/**
	 * Collects the screens shown before the title screen. The game has none of its own.
	 *
	 * @return whether the game added any.
	 */
	public boolean method_53525(List<Function<Runnable, class_437>> screens) {
		return false;
	}

	private void openInitialScreen(List<Function<Runnable, class_437>> screens, int index) {
		this.setScreen(index < screens.size()
				? screens.get(index).apply(() -> this.openInitialScreen(screens, index + 1))
				: new TitleScreen());
	}

	public class_1144 method_1483() {
		return this.soundManager;
	}

	public class_374 getToastManager() {
		return this.toastManager;
	}

	@Nullable
	public class_437 getScreen() {
		return this.screen;
	}

	/**
	 * Opens the screen, laid out for the window, or closes the current one with null.
	 */
	public void setScreen(@Nullable class_437 screen) {
		// Unlike the game, the old screen is not told it is removed, and null stays null with no
		// world loaded, where the game opens the title screen instead.
		this.screen = screen;
		if (screen != null) {
			screen.init(this, this.width, this.height);
		}
	}

	public void resize(int width, int height) {
		this.width = width;
		this.height = height;
		this.setScreen(this.screen);
	}

	public void setWorldLoaded(boolean loaded) {
		this.f_91073_ = loaded ? new Object() : null;
	}

	/**
	 * Draws a frame: the screen, then the toasts.
	 *
	 * @return the frame's draws.
	 */
	public List<String> renderFrame() {
		long now = System.currentTimeMillis();
		this.frameTime = (now - this.lastFrame) / 50.0F;
		this.lastFrame = now;
		class_332 context = new class_332(this.width, this.height);
		this.frame = context;
		if (this.screen != null) {
			this.screen.method_25394(context, this.mouseX, this.mouseY, this.frameTime);
		}
		this.toastManager.method_1996(context);
		return context.getDraws();
	}

	public void moveMouse(int x, int y) {
		this.mouseX = x;
		this.mouseY = y;
	}

	public void click(int x, int y) {
		this.moveMouse(x, y);
		if (this.screen != null) {
			this.screen.mouseClicked(x, y);
		}
	}

	/**
	 * Escape closes the screen, unless the screen refuses it.
	 */
	public void pressEscape() {
		if (this.screen != null && this.screen.method_25422()) {
			this.screen.method_25419();
		}
	}
}
