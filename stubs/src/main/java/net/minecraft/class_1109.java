package net.minecraft;

/**
 * Stand-in for the game's sound instance: a sound played at a pitch and volume.
 */
public record class_1109(class_3414 sound, float pitch, float volume) {

	public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
		return new class_1109(sound, pitch, volume);
	}
}
