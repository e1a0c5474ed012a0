/*
 * Shows one page of announcements in a centred panel with a title, a message, optional checkboxes
 * and a continue button that stays locked until an unlock delay has passed. method_25426 rebuilds
 * all widgets on each call. It carries checkbox values over through selectedOptions, stacks the
 * checkboxes upward from the button, and fits the message between the title and the controls. Only
 * the first announcement's message and locked tooltip are used. Each method_25394 call first runs
 * tickState, which starts the unlock timer once the mouse moves and refreshes the button. An
 * unlocked continue click passes every checkbox value to its option callback, then runs the page's
 * own action.
 */
package net.dranono.mossylib.announcement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.dranono.mossylib.MossyLib;
import net.dranono.mossylib.config.MossyLibConfig;
import net.dranono.mossylib.gui.BackgroundRenderer;
import net.dranono.mossylib.gui.TransparencySprites;
import net.dranono.mossylib.yacl.custom.MossyScreen;
import net.minecraft.class_124;
import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_4286;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_5348;
import net.minecraft.class_5481;
import net.minecraft.class_7919;

import org.jetbrains.annotations.Nullable;

/**
 * Announcement screen.
 * <p>
 * {@link AnnouncementGroup} allows to create screen with multiple announcements together.
 * <br>
 * See also {@link AnnouncementOption} which allows to create checkbox on the screen.
 * <br>
 * Every checkbox will show corresponding announcement mod name only when group has multiple announcements.
 **/
public class AnnouncementScreen extends class_437 implements MossyScreen {
	private final List<Announcement> announcements;
	private final Runnable onContinue;
	private final long unlockDelay;
	/**
	 * Holds each option's last known checkbox value across layouts. The constructor fills it with
	 * defaults, and it is refreshed from the old checkboxes before they are dropped.
	 */
	private final Map<Announcement, Boolean> selectedOptions = new HashMap<>();
	/**
	 * Insertion order follows the reversed announcement order used in layout, so onContinue runs
	 * option callbacks from the last announcement on the page to the first.
	 */
	private final Map<Announcement, class_4286> checkboxes = new LinkedHashMap<>();
	private int panelX;
	private int panelY;
	private int panelWidth;
	private int panelHeight;
	private List<class_5481> titleLines = List.of();
	private int titleY;
	private final List<MessageLine> messageLines = new ArrayList<>();
	private final List<ParagraphBar> paragraphBars = new ArrayList<>();
	private int messageX;
	private int barX;
	private int barWidth;
	@Nullable
	private class_4185 continueButton;
	/**
	 * Null forces the next updateContinueButton to set the tooltip. Otherwise it records whether
	 * the locked tooltip was last applied, so the tooltip is replaced only when the lock state
	 * flips.
	 */
	@Nullable
	private Boolean lockedTooltipShown;
	private boolean mouseCaptured;
	private int startMouseX;
	private int startMouseY;
	/**
	 * -1 means the countdown has not started; mouseCaptured and the start position decide when it
	 * does.
	 */
	private long unlockStartTime = -1;

	public AnnouncementScreen(List<Announcement> announcements, Runnable onContinue) {
		super(MossyLib.text("announcement.title"));
		this.announcements = List.copyOf(announcements);
		this.onContinue = onContinue;
		// Must come after the announcements field is set, because the delay is the maximum over
		// this.announcements.
		this.unlockDelay = this.getUnlockDelay();

		for (Announcement announcement : this.announcements) {
			AnnouncementOption option = announcement.getOption();
			if (option != null) {
				this.selectedOptions.put(announcement, option.defaultValue());
			}
		}
	}

	@Override
	protected void method_25426() {
		// Saves the current checkbox values before the widgets are recreated, so a repeated layout
		// keeps the user's choices instead of resetting to defaults.
		this.checkboxes.forEach((announcement, checkbox) -> this.selectedOptions.put(announcement, checkbox.method_20372()));
		this.checkboxes.clear();

		float gapDivider = 4.5F;
		int padding = 10;
		int offset = 6;
		int checkboxOffset = 2;
		int buttonWidth = 150;
		int buttonHeight = 20;

		int lineStep = this.field_22793.field_2000 + 1;
		// For example, a width of 427 gives gapX = (int) 94.88 = 94 and a panel width of 427 - 188
		// = 239.
		int gapX = (int) (this.field_22789 / gapDivider);
		int gapY = (int) (this.field_22790 / gapDivider);
		this.panelX = gapX;
		this.panelY = gapY;
		this.panelWidth = this.field_22789 - gapX * 2;
		this.panelHeight = this.field_22790 - gapY * 2;

		int contentX = this.panelX + padding;
		int contentWidth = this.panelWidth - padding * 2;
		int buttonY = this.panelY + this.panelHeight - padding - buttonHeight;
		this.continueButton = this.method_37063(class_4185.method_46430(this.getContinueText(), button -> this.onContinue())
				.method_46434((this.field_22789 - buttonWidth) / 2, buttonY, buttonWidth, buttonHeight)
				.method_46431());
		// The button is new, so clearing this makes updateContinueButton apply the tooltip to it.
		this.lockedTooltipShown = null;
		this.updateContinueButton();

		int controlsTop = buttonY;
		// Checkboxes are laid out upward from just above the button. Each one moves y up by its
		// height plus 2, so iterating in reverse puts the first announcement's checkbox at the
		// top.
		int y = buttonY - offset + checkboxOffset;
		List<Announcement> reversedAnnouncements = new ArrayList<>(this.announcements);
		Collections.reverse(reversedAnnouncements);
		for (Announcement announcement : reversedAnnouncements) {
			AnnouncementOption option = announcement.getOption();
			if (option == null) {
				continue;
			}

			boolean selected = this.selectedOptions.getOrDefault(announcement, option.defaultValue());
			class_2561 optionText = this.getOptionText(announcement, option);
			class_4286 checkbox = this.method_37063(this.createCheckbox(optionText, selected, contentWidth));
			y -= checkbox.method_25364() + checkboxOffset;
			// Centres by the visual width, meaning box plus spacing plus text capped at
			// contentWidth, rather than by the widget's own width.
			checkbox.method_46421((this.field_22789 - this.getCheckboxVisualWidth(checkbox, optionText, contentWidth)) / 2);
			checkbox.method_46419(y);
			this.checkboxes.put(announcement, checkbox);
			// Ends as the topmost checkbox's y, or stays buttonY when no announcement has an
			// option. This bounds the bottom of the message area.
			controlsTop = y;
		}

		this.titleY = this.panelY + padding;
		this.titleLines = this.field_22793.method_1728(this.getTitleText(), contentWidth);
		int messageTop = this.titleY + this.titleLines.size() * lineStep + offset;
		int messageBottom = controlsTop - offset;
		this.layoutMessage(contentX, contentWidth, messageTop, messageBottom, lineStep);
	}

	private void layoutMessage(int contentX, int contentWidth, int top, int bottom, int lineStep) {
		this.messageLines.clear();
		this.paragraphBars.clear();

		int barGap = 4;
		int barExtension = 2;
		int paragraphGap = barExtension * 2;
		this.barWidth = 2;
		this.barX = contentX;
		this.messageX = contentX + this.barWidth + barGap;
		int textWidth = contentWidth - this.barWidth - barGap;
		List<MessageEntry> entries = new ArrayList<>();
		int paragraphIndex = 0;
		// Blank paragraphs become single spacer entries with index -1. Every other paragraph is
		// wrapped to textWidth, and all its lines share one paragraph index.
		for (class_5348 paragraph : this.splitParagraphs(this.announcements.get(0).getMessage())) {
			if (paragraph.getString().isBlank()) {
				entries.add(new MessageEntry(class_5348.field_25310, -1));
				continue;
			}

			for (class_5348 line : this.field_22793.method_27527().method_27495(paragraph, textWidth, class_2583.field_24360)) {
				entries.add(new MessageEntry(line, paragraphIndex));
			}
			paragraphIndex++;
		}

		int[] offsets = new int[entries.size()];
		int offsetY = 0;
		// Each line sits lineStep below the previous one, plus a paragraphGap only between lines
		// of two different real paragraphs. For example, with lineStep 10, entries of paragraphs
		// 0, 0, 1 get offsets 0, 10, 24.
		for (int i = 1; i < entries.size(); i++) {
			int previous = entries.get(i - 1).paragraph();
			int current = entries.get(i).paragraph();
			offsetY += lineStep;
			if (previous != -1 && current != -1 && previous != current) {
				offsetY += paragraphGap;
			}
			offsets[i] = offsetY;
		}

		int areaTop = top + barExtension;
		int areaHeight = bottom - top - barExtension * 2;
		int visible = 0;
		// Counts leading lines whose bottom edge still fits inside the area, which is shrunk by
		// barExtension at both ends.
		while (visible < entries.size() && offsets[visible] + this.field_22793.field_2000 <= areaHeight) {
			visible++;
		}

		boolean truncated = visible < entries.size();
		if (truncated) {
			// Don't end a cut-off message on empty lines
			while (visible > 0 && entries.get(visible - 1).paragraph() == -1) {
				visible--;
			}
		}

		// Nothing is laid out when no line fits or only spacer lines would fit.
		if (visible == 0) {
			return;
		}

		int blockHeight = offsets[visible - 1] + this.field_22793.field_2000;
		// Centres the visible block vertically. Because every visible line fits, blockHeight never
		// exceeds areaHeight and the offset is never negative.
		int startY = areaTop + (areaHeight - blockHeight) / 2;
		int currentParagraph = -1;
		int paragraphTop = 0;
		int lastY = 0;
		for (int i = 0; i < visible; i++) {
			MessageEntry entry = entries.get(i);
			int y = startY + offsets[i];
			// Only the last kept line of a cut-off message gets the ellipsis.
			class_5348 text = truncated && i == visible - 1
					? this.withEllipsis(entry.text(), textWidth)
					: entry.text();
			this.messageLines.add(new MessageLine(class_2477.method_10517().method_30934(text), y));

			// A change of paragraph index closes the bar for the previous run of lines.
			// addParagraphBar ignores the initial -1 and spacer runs.
			if (entry.paragraph() != currentParagraph) {
				this.addParagraphBar(currentParagraph, paragraphTop, lastY, barExtension);
				currentParagraph = entry.paragraph();
				paragraphTop = y;
			}
			lastY = y;
		}

		// Closes the bar for the final run, which the loop never reaches.
		this.addParagraphBar(currentParagraph, paragraphTop, lastY, barExtension);
	}

	private void addParagraphBar(int paragraph, int firstLineY, int lastLineY, int extension) {
		if (paragraph == -1) {
			return;
		}

		// The bar reaches 1 + extension pixels above the first line and past the last line's
		// bottom.
		this.paragraphBars.add(new ParagraphBar(firstLineY - 1 - extension, lastLineY + this.field_22793.field_2000 - 1 + extension));
	}

	private class_5348 withEllipsis(class_5348 line, int width) {
		String ellipsis = "...";
		// Cuts the line to the width left after the ellipsis, so line and ellipsis together still
		// fit the text width.
		class_5348 cut = this.field_22793.method_1714(line, width - this.field_22793.method_1727(ellipsis));
		return class_5348.method_29433(cut, class_5348.method_29430(ellipsis));
	}

	/**
	 * Walks the styled segments and splits each on newlines while keeping its style. A newline
	 * ends the current paragraph, so one segment can feed several paragraphs and one paragraph can
	 * span segments. The -1 limit keeps trailing empty pieces, so "a\n" yields "a" followed by an
	 * empty paragraph.
	 */
	private List<class_5348> splitParagraphs(class_2561 message) {
		List<class_5348> paragraphs = new ArrayList<>();
		List<class_5348> parts = new ArrayList<>();
		message.method_27658((style, string) -> {
			String[] split = string.split("\n", -1);
			for (int i = 0; i < split.length; i++) {
				if (i > 0) {
					paragraphs.add(class_5348.method_29432(List.copyOf(parts)));
					parts.clear();
				}
				if (!split[i].isEmpty()) {
					parts.add(class_5348.method_29431(split[i], style));
				}
			}
			return Optional.empty();
		}, class_2583.field_24360);
		// Adds the last paragraph, so the result is never empty; a message without newlines yields
		// exactly one paragraph.
		paragraphs.add(class_5348.method_29432(List.copyOf(parts)));
		return paragraphs;
	}

	private class_4286 createCheckbox(class_2561 text, boolean selected, int maxWidth) {
		int spacing = 4;
		return class_4286.method_54787(text, this.field_22793)
				.method_54794(selected)
				.method_61131(maxWidth - class_4286.method_54786(this.field_22793) - spacing)
				.method_54788();
	}

	private int getCheckboxVisualWidth(class_4286 checkbox, class_2561 text, int maxWidth) {
		int spacing = 4;
		// Mirrors the width limit set in createCheckbox, so the centring matches the space the
		// text can take.
		return Math.min(class_4286.method_54786(this.field_22793) + spacing + this.field_22793.method_27525(text), maxWidth);
	}

	private class_2561 getOptionText(Announcement announcement, AnnouncementOption option) {
		// With a single announcement the option text is shown as is; otherwise it is wrapped with
		// the owner mod's name.
		if (this.announcements.size() == 1) {
			return option.text();
		}

		return MossyLib.text("announcement.option.mod", announcement.getModName(), option.text());
	}

	private class_2561 getTitleText() {
		class_5250 text = class_2561.method_43473();
		Set<String> mods = new HashSet<>();
		for (Announcement announcement : this.announcements) {
			// Repeated mod ids are skipped, so each mod gets one header, separated from the one
			// before it by a newline.
			if (!mods.add(announcement.getModId())) {
				continue;
			}

			if (mods.size() > 1) {
				text.method_27693("\n");
			}

			class_2561 name = class_2561.method_43470(announcement.getModName()).method_27692(class_124.field_1067);
			class_2561 version = class_2561.method_43470("v" + announcement.getModVersion()).method_27692(class_124.field_1067);
			text.method_10852(MossyLib.text("announcement.header", name, version));
		}
		return text;
	}

	private class_2561 getContinueText() {
		if (this.isUnlocked()) {
			return MossyLib.text("announcement.continue");
		}

		// Rounds up to whole seconds. For example, 1500 ms remaining shows (1500 + 999) / 1000 =
		// 2, and it only reaches 0 when unlocked.
		return MossyLib.text("announcement.continue.countdown", (this.getRemainingMillis() + 999) / 1000);
	}

	private long getUnlockDelay() {
		MossyLibConfig config = MossyLibConfig.getInstance();
		if (config.isDevelopmentActive() && config.getDevConfig().isUnlockInstantly()) {
			return 0;
		}

		// The page waits for the longest delay among its announcements; the 1000L multiply is done
		// in long arithmetic.
		int seconds = 0;
		for (Announcement announcement : this.announcements) {
			seconds = Math.max(seconds, announcement.getUnlockDelay());
		}
		return seconds * 1000L;
	}

	private long getRemainingMillis() {
		if (this.unlockDelay == 0) {
			return 0;
		}

		// Until the mouse moves, the full delay remains, so the button stays locked no matter how
		// long the screen is open.
		if (this.unlockStartTime == -1) {
			return this.unlockDelay;
		}

		return Math.max(0, this.unlockStartTime + this.unlockDelay - System.currentTimeMillis());
	}

	private boolean isUnlocked() {
		return this.getRemainingMillis() == 0;
	}

	private void updateUnlockStartTime(int mouseX, int mouseY) {
		if (this.unlockStartTime != -1) {
			return;
		}

		// The first call only records the mouse position. A later call with a different position
		// starts the timer, and once it has started this method returns at once.
		if (!this.mouseCaptured) {
			this.mouseCaptured = true;
			this.startMouseX = mouseX;
			this.startMouseY = mouseY;
			return;
		}

		if (mouseX != this.startMouseX || mouseY != this.startMouseY) {
			this.unlockStartTime = System.currentTimeMillis();
		}
	}

	private void updateContinueButton() {
		if (this.continueButton == null) {
			return;
		}

		boolean unlocked = this.isUnlocked();
		this.continueButton.field_22763 = unlocked;
		this.continueButton.method_25355(this.getContinueText());

		// Skips the tooltip update while the lock state is unchanged, so the tooltip is not
		// rebuilt on every frame.
		if (this.lockedTooltipShown != null && this.lockedTooltipShown == !unlocked) {
			return;
		}

		this.lockedTooltipShown = !unlocked;
		class_2561 tooltip = this.announcements.get(0).getLockedTooltip();
		this.continueButton.method_47400(!unlocked && tooltip != null
				? class_7919.method_47407(tooltip)
				: null);
	}

	private void onContinue() {
		// Ignores the click while any delay remains.
		if (!this.isUnlocked()) {
			return;
		}

		this.checkboxes.forEach((announcement, checkbox) -> {
			AnnouncementOption option = announcement.getOption();
			if (option != null) {
				option.onContinue().accept(checkbox.method_20372());
			}
		});

		// Runs only after every option callback has received its value.
		this.onContinue.run();
	}

	private void tickState(int mouseX, int mouseY) {
		this.updateUnlockStartTime(mouseX, mouseY);
		this.updateContinueButton();
	}

	private void renderPanel(class_332 context) {
		BackgroundRenderer.drawTransparencyBackground(context, this.panelX, this.panelY, this.panelWidth, this.panelHeight,
				TransparencySprites.DARKER_MENU_BACKGROUND_V2_TEXTURE,
				TransparencySprites.getMenuSeparatorTexture(),
				true, true, true, true);
	}

	private void renderText(class_332 context) {
		int lineStep = this.field_22793.field_2000 + 1;
		int y = this.titleY;
		for (class_5481 line : this.titleLines) {
			context.method_35719(this.field_22793, line, this.field_22789 / 2, y, 0xFFFFFFFF);
			y += lineStep;
		}

		int barColor = 0xFFFF55FF;
		for (ParagraphBar bar : this.paragraphBars) {
			context.method_25294(this.barX, bar.top(), this.barX + this.barWidth, bar.bottom(), barColor);
		}

		for (MessageLine line : this.messageLines) {
			context.method_35720(this.field_22793, line.text(), this.messageX, line.y(), 0xFFFFFFFF);
		}
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		// Updates the timer and button before drawing, so the countdown text is current for this
		// frame.
		this.tickState(mouseX, mouseY);
		super.method_25394(context, mouseX, mouseY, deltaTicks);
		this.renderText(context);
	}

	@Override
	public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		super.method_25420(context, mouseX, mouseY, deltaTicks);
		this.renderPanel(context);
	}

	@Override
	public boolean method_25422() {
		return false;
	}

	/**
	 * A paragraph value of -1 marks a blank spacer line that gets no bar and no paragraph gap.
	 */
	private record MessageEntry(class_5348 text, int paragraph) {
	}

	private record MessageLine(class_5481 text, int y) {
	}

	private record ParagraphBar(int top, int bottom) {
	}
}
