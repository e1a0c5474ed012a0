/*
 * Drives one client through the example mod's two announcement pages, two toasts and a choice
 * screen, clicking where each fresh frame drew a label. After each step it prints the open screen,
 * the frame's draws and the played sounds. All helpers read the shared client field, so main must
 * start it before calling print or clickText.
 */
package net.dranono.example;

import java.util.List;

import net.dranono.mossylib.gui.screen.MossyChoiceScreen;
import net.dranono.mossylib.toast.MossyToasts;
import net.dranono.mossylib.utils.ScreenUtils;
import net.minecraft.class_2561;
import net.minecraft.class_310;

/**
 * Starts the game stand-in with the example mod and the library, and plays as a player would,
 * printing after each step the screen, what a frame drew and the sounds played.
 */
public class ExampleSession {
	private static class_310 client;

	public static void main(String[] args) throws InterruptedException {
		// Starts the client with an 854x480 window; the announcement page opens at once because no
		// key is marked seen yet.
		client = class_310.start(854, 480);
		print("Start: the first announcement page");
		// Two mouse moves unlock the first page, which has no delay.
		client.moveMouse(10, 10);
		client.moveMouse(20, 20);
		clickText("Show tips");
		print("Mouse moved, 'Show tips' unchecked");
		clickText("Continue");
		print("Continued: the second page, locked until the mouse moves and 2 s pass");
		// The second page needs its own mouse move before its countdown starts.
		client.moveMouse(30, 30);
		print("The mouse moved: the countdown runs");
		// 2100 ms is just past the 2 s delay set in ExampleMod.
		Thread.sleep(2100);
		print("2 s later: unlocked");
		clickText("Continue");
		print("Continued: the title screen");

		// Marks the game's toast slot 0 as taken, so the library's toasts stack below it.
		client.getToastManager().setSlotOccupied(0, true);
		MossyToasts.show(class_2561.method_43470("Example Mod"), class_2561.method_43470("Your settings are saved."));
		// A null message gives a shorter toast showing only its title.
		MossyToasts.show(class_2561.method_43470("Done"), null);
		print("Two toasts shown: they start to slide in");
		Thread.sleep(700);
		print("Two toasts under the game's own toast");

		// The current screen becomes the choice screen's parent, and clicking a choice returns
		// there. The first row holds two buttons and the second holds one.
		ScreenUtils.set(MossyChoiceScreen.builder(client.getScreen(), class_2561.method_43470("Reset config?"),
						class_2561.method_43470("This puts every option of Example Mod back to its default."))
				.row(MossyChoiceScreen.choice(class_2561.method_43470("Reset"), () -> System.out.println("action: reset")),
						MossyChoiceScreen.choice(class_2561.method_43470("Keep"), () -> System.out.println("action: keep")))
				.row(MossyChoiceScreen.choice(class_2561.method_43470("Open folder"), () -> System.out.println("action: open folder")))
				.build());
		print("A choice screen");
		clickText("Keep");
		print("Clicked 'Keep'");
	}

	/**
	 * Clicks where the frame drew the text, as a player aims at what they read.
	 */
	private static void clickText(String text) {
		// Matching uses contains, so "Continue" also finds a locked "Continue (1)" label. The
		// first matching draw wins, and a label that is not in the frame throws.
		String draw = client.renderFrame().stream()
				.filter(line -> line.startsWith("text \"") && line.contains(text))
				.findFirst()
				.orElseThrow(() -> new IllegalStateException("No text " + text));
		// For example, from `text "Continue" at 391,350 #FFA0A0A0 shadow`, the part after " at "
		// is cut at the first space and split on the comma, giving 391 and 350.
		String[] point = draw.split(" at ")[1].split(" ")[0].split(",");
		// Clicks one pixel right of and below the text's top-left corner, e.g. 392,351.
		client.click(Integer.parseInt(point[0]) + 1, Integer.parseInt(point[1]) + 1);
	}

	private static void print(String step) {
		List<String> draws = client.renderFrame();
		System.out.println("== " + step);
		System.out.println("screen: " + (client.getScreen() == null ? "none" : client.getScreen().getClass().getSimpleName()));
		draws.forEach(draw -> System.out.println("  " + draw));
		System.out.println("sounds: " + client.method_1483().getPlayed());
	}
}
