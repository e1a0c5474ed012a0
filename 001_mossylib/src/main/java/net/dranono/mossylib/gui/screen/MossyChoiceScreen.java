/*
 * Shows a modal screen with a centered title, a wrapped message and rows of buttons, each of which
 * runs an action supplied by the caller. Callers collect rows through Builder and build a screen
 * whose row list cannot be changed. init wraps the message, centers the whole text-and-buttons
 * block vertically and stores titleY, which renderText reuses so text and buttons stay aligned.
 * Clicking a button first returns to the parent screen and then runs its action.
 */
package net.dranono.mossylib.gui.screen;

import java.util.ArrayList;
import java.util.List;

import net.dranono.mossylib.utils.ScreenUtils;
import net.dranono.mossylib.yacl.custom.MossyScreen;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

import org.jetbrains.annotations.Nullable;

public class MossyChoiceScreen extends Screen implements MossyScreen {

	@Nullable
	private final Screen parent;
	private final Component message;
	/**
	 * Each inner list is one horizontal row of buttons, in top-to-bottom order.
	 */
	private final List<List<Choice>> rows;

	private List<FormattedCharSequence> lines = List.of();
	/**
	 * Top of the title, computed in init and read by renderText, so init must run before any
	 * rendering.
	 */
	private int titleY;

	private MossyChoiceScreen(@Nullable Screen parent, Component title, Component message, List<List<Choice>> rows) {
		super(title);
		this.parent = parent;
		this.message = message;
		this.rows = rows;
	}

	public static Builder builder(@Nullable Screen parent, Component title, Component message) {
		return new Builder(parent, title, message);
	}

	public static Choice choice(Component text, Runnable action) {
		return new Choice(text, action);
	}

	@Override
	protected void init() {
		int buttonWidth = 150;
		int buttonHeight = 20;
		int offset = 4;
		int textOffset = 20;
		int sidePadding = 40;
		int lineStep = this.font.lineHeight + 1;

		// Wrap width is capped at two buttons plus the gap (304 px) and shrinks to the window
		// width minus 40 on narrow windows.
		int textWidth = Math.min(this.width - sidePadding, buttonWidth * 2 + offset);
		this.lines = this.font.split(this.message, textWidth);

		// Counts the title line, one blank line and every message line; e.g. a 9 px font and 3
		// message lines give 5 * 10 = 50.
		int textHeight = (this.lines.size() + 2) * lineStep;
		int buttonsHeight = this.rows.size() * buttonHeight + Math.max(0, this.rows.size() - 1) * offset;
		// Centers the combined block; e.g. height 240, text 50, gap 20 and two rows (20 + 4 + 20 =
		// 44) give titleY = (240 - 114) / 2 = 63.
		this.titleY = (this.height - textHeight - textOffset - buttonsHeight) / 2;
		int y = this.titleY + textHeight + textOffset;

		for (List<Choice> row : this.rows) {
			// Each row is centered on its own, so a row with one button is 150 px wide and sits
			// centered under wider rows.
			int rowWidth = row.size() * buttonWidth + (row.size() - 1) * offset;
			int x = (this.width - rowWidth) / 2;
			for (Choice choice : row) {
				this.addRenderableWidget(Button.builder(choice.text(), button -> this.choose(choice))
						.bounds(x, y, buttonWidth, buttonHeight)
						.build());
				x += buttonWidth + offset;
			}
			y += buttonHeight + offset;
		}
	}

	private void choose(Choice choice) {
		// The parent is restored before the action runs, so an action that opens another screen is
		// not replaced by the parent afterwards.
		this.onClose();
		choice.action().run();
	}

	private void renderText(GuiGraphicsExtractor context) {
		int lineStep = this.font.lineHeight + 1;
		int centerX = this.width / 2;
		this.drawCenteredLine(context, this.title.getVisualOrderText(), centerX, this.titleY);

		// Skips one blank line below the title, matching the +2 lines counted in init.
		int y = this.titleY + lineStep * 2;
		for (FormattedCharSequence line : this.lines) {
			this.drawCenteredLine(context, line, centerX, y);
			y += lineStep;
		}
	}

	private void drawCenteredLine(GuiGraphicsExtractor context, FormattedCharSequence line, int x, int y) {
		context.centeredText(this.font, line, x, y, -1);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float deltaTicks) {
		super.extractRenderState(context, mouseX, mouseY, deltaTicks);
		this.renderText(context);
	}

	@Override
	public void onClose() {
		ScreenUtils.set(this.parent);
	}

	public record Choice(Component text, Runnable action) {
	}

	public static class Builder {

		@Nullable
		private final Screen parent;
		private final Component title;
		private final Component message;
		private final List<List<Choice>> rows = new ArrayList<>();

		private Builder(@Nullable Screen parent, Component title, Component message) {
			this.parent = parent;
			this.title = title;
			this.message = message;
		}

		public Builder row(Choice... choices) {
			this.rows.add(List.of(choices));
			return this;
		}

		public MossyChoiceScreen build() {
			return new MossyChoiceScreen(this.parent, this.title, this.message, List.copyOf(this.rows));
		}
	}
}
