package net.minecraft;

/**
 * Stand-in for the game's sound events: the toast ones.
 */
public final class class_3417 {
	public static final class_3414 field_14561 = new class_3414(new class_2960("minecraft", "ui.toast.in"));
	public static final class_3414 field_14641 = new class_3414(new class_2960("minecraft", "ui.toast.out"));
}
