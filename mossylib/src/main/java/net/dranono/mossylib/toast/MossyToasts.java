/*
 * Keeps a static list of pending toasts and draws them each time the toast manager renders. show
 * wraps the text into a MossyToast, queues it and plays a sound. render advances each entry's
 * timed animation, drops finished ones and stacks the rest downward below the occupied vanilla
 * slots, each sliding in from the right edge.
 */
package net.dranono.mossylib.toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lombok.Getter;

import net.dranono.mossylib.MossyLib;
import net.dranono.mossylib.extension.DrawContextExtension;
import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

import org.jetbrains.annotations.Nullable;

public class MossyToasts {

	public static final class_2960 DEFAULT_BACKGROUND = MossyLib.spriteId("transparency/toast/toast");
	/**
	 * List order is stacking order from top to bottom; entries are removed only in render.
	 */
	private static final List<ToastEntry> TOASTS = new ArrayList<>();

	public static void show(class_2561 title, @Nullable class_2561 message) {
		show(title, message, DEFAULT_BACKGROUND);
	}

	public static void show(class_2561 title, @Nullable class_2561 message, class_2960 background) {
		class_310 minecraft = class_310.method_1551();
		TOASTS.add(new ToastEntry(new MossyToast(minecraft.field_1772, title, message, background)));
		playSound(class_3417.field_14561);
	}

	public static void render(class_332 context, int occupiedVanillaSlots) {
		// Entries are not updated while skipped, but elapsed time comes from the wall clock, so a
		// started toast may already be gone when drawing resumes.
		if (TOASTS.isEmpty() || isGuiHidden()) {
			return;
		}

		class_310 minecraft = class_310.method_1551();
		long now = System.currentTimeMillis();
		// With an option value of 1.5 this gives 7500 ms of full display between the slide-in and
		// the slide-out.
		long displayTime = (long) (5000.0 * minecraft.field_1690.method_48191().method_41753());
		int slotHeight = 32;
		// Two occupied 32-pixel slots put the first toast at y = 64.
		int y = occupiedVanillaSlots * slotHeight;
		float zOffset = 0f;

		context.method_71048();

		Iterator<ToastEntry> iterator = TOASTS.iterator();
		while (iterator.hasNext()) {
			ToastEntry entry = iterator.next();
			if (entry.update(now, displayTime)) {
				iterator.remove();
				continue;
			}

			MossyToast toast = entry.getToast();
			// Slides in from the right edge of the screen
			float x = context.method_51421() - toast.getWidth() * entry.getVisiblePortion();

			DrawContextExtension.push(context);
			DrawContextExtension.translate(context, x, y, zOffset);
			toast.render(context, minecraft.field_1772);
			DrawContextExtension.pop(context);

			// Each toast stacks under the previous one by its own height, not by a fixed slot
			// size.
			y += toast.getHeight();
		}
	}

	private static boolean isGuiHidden() {
		return class_310.method_1551().field_1690.field_1842;
	}

	private static void playSound(class_3414 sound) {
		class_310.method_1551()
				.method_1483()
				.method_4873(class_1109.method_4757(sound, 1.0f, 1.0f));
	}

	private static class ToastEntry {

		@Getter
		private final MossyToast toast;
		/**
		 * -1 marks an entry that has not yet been rendered, so timing starts at its first update
		 * rather than at show.
		 */
		private long startTime = -1;
		@Getter
		private float visiblePortion;
		private boolean hiding;

		private ToastEntry(MossyToast toast) {
			this.toast = toast;
		}

		// Returns true once the hide animation has finished
		public boolean update(long now, long displayTime) {
			float animationTime = 600.0f;
			if (this.startTime == -1) {
				this.startTime = now;
			}

			long elapsed = now - this.startTime;
			long hideStart = (long) animationTime + displayTime;

			if (elapsed < animationTime) {
				float progress = elapsed / animationTime;
				// Eased in: at 300 ms the progress is 0.5 and the toast shows 0.25 of its width.
				this.visiblePortion = progress * progress;
				return false;
			}

			if (elapsed < hideStart) {
				this.visiblePortion = 1.0f;
				return false;
			}

			// The flag makes the hide sound play once rather than on every frame of the slide-out.
			if (!this.hiding) {
				this.hiding = true;
				playSound(class_3417.field_14641);
			}

			// With hideStart 5600, an elapsed time of 5900 gives progress 0.5 and 0.75 visible; at
			// 6200 the progress reaches 1 and the entry is reported finished.
			float progress = Math.min(1.0f, (elapsed - hideStart) / animationTime);
			this.visiblePortion = 1.0f - progress * progress;
			return progress >= 1.0f;
		}

	}
}
