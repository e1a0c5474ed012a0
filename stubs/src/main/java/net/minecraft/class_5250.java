package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Stand-in for the game's mutable text: its content, then the texts appended to it, in its style.
 */
public class class_5250 implements class_2561 {
	private final List<class_5348> parts = new ArrayList<>();
	private class_2583 style = class_2583.field_24360;

	public class_5250(class_5348 content) {
		this.parts.add(content);
	}

	public class_5250 method_27692(class_124 formatting) {
		// Only boldness is kept, so any other formatting, such as a colour, is dropped; the game's
		// text applies any formatting to its style.
		this.style = new class_2583(this.style.bold() || formatting == class_124.field_1067);
		return this;
	}

	public class_5250 method_27693(String string) {
		return this.method_10852(class_2561.method_43470(string));
	}

	public class_5250 method_10852(class_2561 text) {
		this.parts.add(text);
		return this;
	}

	@Override
	public <T> Optional<T> method_27658(class_5348.class_5246<T> visitor, class_2583 parent) {
		return class_5348.method_29432(this.parts).method_27658(visitor, this.style.withParent(parent));
	}
}
