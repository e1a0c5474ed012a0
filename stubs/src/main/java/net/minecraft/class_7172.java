package net.minecraft;

/**
 * Stand-in for the game's option value.
 */
public class class_7172<T> {
	private T value;

	public class_7172(T value) {
		this.value = value;
	}

	public T method_41753() {
		return this.value;
	}

	/**
	 * Stores any value as given, with no validation or change callback, unlike the game's option.
	 */
	public void setValue(T value) {
		this.value = value;
	}
}
