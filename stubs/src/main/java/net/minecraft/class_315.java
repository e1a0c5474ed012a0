package net.minecraft;

/**
 * Stand-in for the game's options: the notification display time and whether the HUD is hidden.
 */
public class class_315 {
	private final class_7172<Double> notificationDisplayTime = new class_7172<>(1.0);
	public boolean field_1842;

	public class_7172<Double> method_48191() {
		return this.notificationDisplayTime;
	}
}
