/*
 * Keeps a static list of library toasts and draws them along the right edge of the screen, below
 * any vanilla toasts. show builds a MossyToast, queues it and plays the slide-in sound. render,
 * called from the toast manager hook, advances each entry's animation, drops finished entries and
 * draws the rest stacked downward. Each entry slides in over 600 ms, stays for the configured
 * notification time, then slides out over 600 ms.
 */
package net.dranono.mossylib.toast;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.dranono.mossylib.MossyLib;
import net.dranono.mossylib.extension.DrawContextExtension;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

import org.jetbrains.annotations.Nullable;

public class MossyToasts {

	public static final Identifier DEFAULT_BACKGROUND = MossyLib.spriteId("transparency/toast/toast");
	private static final List<ToastEntry> TOASTS = new ArrayList<>();

	public static void show(Component title, @Nullable Component message) {
		show(title, message, DEFAULT_BACKGROUND);
	}

	public static void show(Component title, @Nullable Component message, Identifier background) {
		Minecraft minecraft = Minecraft.getInstance();
		TOASTS.add(new ToastEntry(new MossyToast(minecraft.font, title, message, background)));
		playSound(SoundEvents.UI_TOAST_IN);
	}

	public static void render(GuiGraphicsExtractor context, int occupiedVanillaSlots) {
		// While the GUI is hidden no entry is updated, so a toast not yet shown keeps waiting,
		// while one already started keeps aging by wall-clock time.
		if (TOASTS.isEmpty() || isGuiHidden()) {
			return;
		}

		Minecraft minecraft = Minecraft.getInstance();
		long now = System.currentTimeMillis();
		// The option scales a 5-second base; e.g. 1.5 keeps a toast fully shown for 7500 ms
		// between its animations.
		long displayTime = (long) (5000.0 * minecraft.options.notificationDisplayTime().get());
		int slotHeight = 32;
		float zOffset = 0.0F;
		context.nextStratum();

		// Stack below the slots taken by vanilla toasts
		int y = occupiedVanillaSlots * slotHeight;
		var iterator = TOASTS.iterator();
		while (iterator.hasNext()) {
			ToastEntry entry = iterator.next();
			if (entry.update(now, displayTime)) {
				iterator.remove();
				continue;
			}

			MossyToast toast = entry.getToast();
			// Slides in from the right edge; e.g. a visible portion of 0.5 on a 160 px toast puts
			// x at guiWidth - 80.
			float x = context.guiWidth() - toast.getWidth() * entry.getVisiblePortion();
			DrawContextExtension.push(context);
			DrawContextExtension.translate(context, x, y, zOffset);
			toast.render(context, minecraft.font);
			DrawContextExtension.pop(context);

			// Entries advance by their own height rather than the 32 px slot, so a tall toast
			// pushes the later ones down.
			y += toast.getHeight();
		}
	}

	private static boolean isGuiHidden() {
		return Minecraft.getInstance().options.hideGui;
	}

	private static void playSound(SoundEvent sound) {
		Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(
				sound,
				1.0F,
				1.0F
		));
	}

	private static class ToastEntry {

		@Getter
		private final MossyToast toast;
		/**
		 * -1 marks an entry not yet updated; its clock starts at the first render, not when show
		 * was called.
		 */
		private long startTime = -1L;
		@Getter
		private float visiblePortion;
		/**
		 * Keeps the slide-out sound to a single play per entry.
		 */
		private boolean hiding;

		private ToastEntry(MossyToast toast) {
			this.toast = toast;
		}

		// Advances the slide animation; returns true once the toast has fully slid out
		public boolean update(long now, long displayTime) {
			float animationTime = 600.0F;
			if (this.startTime == -1L) {
				this.startTime = now;
			}

			long elapsed = now - this.startTime;
			long hideStart = (long) animationTime + displayTime;
			if (elapsed < animationTime) {
				float progress = elapsed / animationTime;
				// Squaring eases the slide-in; e.g. 300 ms in gives progress 0.5 and 0.25 of the
				// width visible.
				this.visiblePortion = progress * progress;
				return false;
			}
			if (elapsed < hideStart) {
				this.visiblePortion = 1.0F;
				return false;
			}
			if (!this.hiding) {
				this.hiding = true;
				playSound(SoundEvents.UI_TOAST_OUT);
			}

			// E.g. 300 ms into hiding, progress 0.5 leaves 0.75 visible; at 600 ms the method
			// returns true and render removes the entry.
			float progress = Math.min(1.0F, (elapsed - hideStart) / animationTime);
			this.visiblePortion = 1.0F - progress * progress;
			return progress >= 1.0F;
		}
	}
}
