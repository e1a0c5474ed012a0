package net.minecraft;

/**
 * Stand-in for the game's text style: bold or not.
 */
public record class_2583(boolean bold) {
	public static final class_2583 field_24360 = new class_2583(false);

	/**
	 * @return this style inside the parent one, which gives what this one leaves unset.
	 */
	public class_2583 withParent(class_2583 parent) {
		// A bold parent wins even over a child's explicit false, unlike the game.
		return new class_2583(this.bold || parent.bold);
	}
}
