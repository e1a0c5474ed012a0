package net.minecraft;

/**
 * Stand-in for the game's text.
 */
public interface class_2561 extends class_5348 {

	static class_5250 method_43473() {
		return method_43470("");
	}

	static class_5250 method_43470(String string) {
		return new class_5250(class_5348.method_29430(string));
	}

	static class_5250 method_43469(String key, Object... args) {
		// The text is translated at once, not each time it is drawn as in the game.
		return new class_5250(class_2477.method_10517().translate(key, args));
	}

	default class_5481 method_30937() {
		return class_2477.method_10517().method_30934(this);
	}
}
