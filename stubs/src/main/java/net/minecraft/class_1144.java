package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's sound manager: it records the id of each sound it plays.
 */
public class class_1144 {
	private final List<String> played = new ArrayList<>();

	public void method_4873(class_1109 sound) {
		this.played.add(sound.sound().id().toString());
	}

	public List<String> getPlayed() {
		return this.played;
	}
}
