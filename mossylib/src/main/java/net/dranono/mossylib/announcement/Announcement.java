package net.dranono.mossylib.announcement;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

import java.util.Objects;
import java.util.function.BooleanSupplier;

import lombok.Getter;

import net.dranono.mossylib.MossyLib;
import net.dranono.mossylib.loader.MossyLoader;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

/**
 * A single mod announcement.
 * <p>
 * Should be registered via {@link MossyAnnouncements#register(Announcement)}.
 * <p>
 * Every announcement is checked only once: its key is remembered as seen in the config,
 * whether its condition passed or not.
 *
 * @see MossyAnnouncements
 **/
@Getter
public class Announcement {
	private final String modId;
	private final String id;
	private final class_2561 message;
	private final BooleanSupplier condition;
	private final int unlockDelay;
	@Nullable
	private final class_2561 lockedTooltip;
	@Nullable
	private final AnnouncementOption option;
	@Nullable
	private final AnnouncementGroup group;

	private Announcement(String modId, String id, class_2561 message, BooleanSupplier condition, int unlockDelay,
						 @Nullable class_2561 lockedTooltip, @Nullable AnnouncementOption option,
						 @Nullable AnnouncementGroup group) {
		this.modId = modId;
		this.id = id;
		this.message = message;
		this.condition = condition;
		this.unlockDelay = unlockDelay;
		this.lockedTooltip = lockedTooltip;
		this.option = option;
		this.group = group;
	}

	/**
	 * Creates an announcement builder.
	 *
	 * @param modId mod id that owns the announcement.
	 * @param id    local announcement id. Must be unique within the mod.
	 */
	public static Builder builder(String modId, String id) {
		return new Builder(modId, id);
	}

	/**
	 * @return global announcement key in {@code modid:id} format.
	 */
	public String getKey() {
		// This key is what duplicate registration checks and the seen list in the config compare,
		// so changing either part makes the announcement count as new.
		return this.modId + ":" + this.id;
	}

	/**
	 * @return human-readable name of the owner mod.
	 */
	public String getModName() {
		return MossyLoader.getModName(this.modId);
	}

	/**
	 * @return owner mod version without build metadata.
	 */
	public String getModVersion() {
		String version = MossyLoader.getModVersion(this.modId);
		int index = version.indexOf('+');
		// Drops build metadata after the first '+', e.g. "1.4.0+1.21" becomes "1.4.0"; a version
		// without '+' is returned unchanged.
		return index == -1 ? version : version.substring(0, index);
	}

	/**
	 * Builder for {@link Announcement}.
	 */
	public static class Builder {
		private final String modId;
		private final String id;
		@Nullable
		private class_2561 message;
		/**
		 * With no condition set, the announcement is always eligible.
		 */
		private BooleanSupplier condition = () -> true;
		private int unlockDelay;
		@Nullable
		private class_2561 lockedTooltip = MossyLib.text("announcement.continue.locked");
		@Nullable
		private class_2561 optionText;
		private boolean optionDefaultValue;
		@Nullable
		private BooleanConsumer onContinue;
		@Nullable
		private AnnouncementGroup group;

		private Builder(String modId, String id) {
			this.modId = modId;
			this.id = id;
		}

		/**
		 * Sets announcement message.
		 * <p>
		 * If the message is not set and this announcement belongs to an {@link AnnouncementGroup},
		 * {@link AnnouncementGroup#message()} is used.
		 */
		public Builder message(class_2561 message) {
			this.message = message;
			return this;
		}

		/**
		 * Sets announcement filter.
		 * <p>
		 * In {@link DevAnnouncementsMode#ALWAYS} mode, the condition is ignored and the announcement is shown
		 * even when the condition is false. In {@link DevAnnouncementsMode#CONDITIONS} mode, the condition is applied again.
		 * <p>
		 * Announcements excluded by the condition are still marked as seen.
		 */
		public Builder condition(BooleanSupplier condition) {
			this.condition = condition;
			return this;
		}

		/**
		 * Sets delay before the continue button can finish the announcement.
		 * <p>
		 * Timer starts only after mouse moves. Negative values are treated as {@code 0}.
		 * In dev mode, delays are skipped if instant unlocking is enabled in the dev config.
		 */
		public Builder unlockDelay(int seconds) {
			// E.g. -5 becomes 0, which means the continue button starts unlocked.
			this.unlockDelay = Math.max(0, seconds);
			return this;
		}

		/**
		 * Sets tooltip shown on the locked continue button.
		 * <p>
		 * Nullable, so no tooltip is shown; the continue button still shows the countdown.
		 * <p>
		 * On a page with several announcements, only the tooltip of the first one is used.
		 */
		public Builder lockedTooltip(@Nullable class_2561 tooltip) {
			this.lockedTooltip = tooltip;
			return this;
		}

		/**
		 * Adds a checkbox option to the current announcement.
		 * <p>
		 * The callback receives the checkbox value when the continue button is clicked.
		 */
		public Builder option(class_2561 text, boolean defaultValue, BooleanConsumer onContinue) {
			this.optionText = text;
			return this.option(defaultValue, onContinue);
		}

		/**
		 * Adds an option without its own text.
		 * <p>
		 * Option text is then taken from the {@link AnnouncementGroup}.
		 */
		public Builder option(boolean defaultValue, BooleanConsumer onContinue) {
			this.optionDefaultValue = defaultValue;
			this.onContinue = onContinue;
			return this;
		}

		/**
		 * Joins announcement to a screen group.
		 * <p>
		 * Announcements of the same group are shown together on a single page.
		 * For more information about announcement groups, refer to {@link AnnouncementGroup}.
		 */
		public Builder group(AnnouncementGroup group) {
			this.group = group;
			return this;
		}

		/**
		 * @throws NullPointerException if the announcement has no message or option text.
		 */
		public Announcement build() {
			// The announcement's own message wins over the group message; with neither, build()
			// fails here instead of when the screen is drawn.
			class_2561 finalMessage = this.message != null ? this.message
					: this.group != null ? this.group.message()
					: null;
			Objects.requireNonNull(finalMessage, "Announcement \"%s:%s\" has no message".formatted(this.modId, this.id));

			AnnouncementOption option = null;
			// An option exists only if a callback was given; option text alone, or a null
			// callback, produces no checkbox.
			if (this.onContinue != null) {
				// Same fallback as the message: own text first, then group text, otherwise build()
				// throws.
				class_2561 finalOptionText = this.optionText != null ? this.optionText
						: this.group != null ? this.group.optionText()
						: null;
				Objects.requireNonNull(finalOptionText, "Announcement \"%s:%s\" has an option without text".formatted(this.modId, this.id));
				option = new AnnouncementOption(finalOptionText, this.optionDefaultValue, this.onContinue);
			}

			return new Announcement(this.modId, this.id, finalMessage, this.condition, this.unlockDelay,
					this.lockedTooltip, option, this.group);
		}
	}
}
