package net.minecraft;

import java.util.BitSet;

/**
 * Stand-in for the game's toast manager: each of its own toasts takes a 32-pixel slot at the right
 * edge of the screen.
 */
public class class_374 {
	private static final class_2960 TOAST = new class_2960("minecraft", "toast/advancement");

	private final BitSet field_39931 = new BitSet();

	public void method_1996(class_332 context) {
		// Each toast is drawn fully in place at once, with none of the game's slide-in.
		this.field_39931.stream().forEach(slot -> context.drawGuiTexture(TOAST, context.method_51421() - 160, slot * 32, 160, 32));
	}

	/**
	 * Shows one of the game's own toasts in the slot, or takes it away.
	 */
	public void setSlotOccupied(int slot, boolean occupied) {
		this.field_39931.set(slot, occupied);
	}
}
