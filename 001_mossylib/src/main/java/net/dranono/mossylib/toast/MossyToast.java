/*
 * Holds one prepared toast whose title and optional message are wrapped once, at construction,
 * into lines at most 200 px wide. The resulting width and height are kept for layout by
 * MossyToasts. render draws the background sprite and lines relative to 0,0, so the caller must
 * translate to the toast's position first. It should be given the same font used at construction,
 * so the lines fit the stored size.
 */
package net.dranono.mossylib.toast;

import java.util.List;

import lombok.Getter;

import net.dranono.mossylib.utils.DrawUtils;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;

import org.jetbrains.annotations.Nullable;

public class MossyToast {

	private final Identifier background;
	private final List<FormattedCharSequence> titleLines;
	private final List<FormattedCharSequence> messageLines;
	@Getter
	private final int width;
	@Getter
	private final int height;

	public MossyToast(Font font, Component title, @Nullable Component message, Identifier background) {
		int maxTextWidth = 200;
		int minWidth = 160;
		int padding = 7;
		int lineStep = font.lineHeight + 2;

		this.background = background;
		this.titleLines = font.split(title, maxTextWidth);
		// A null message yields no lines, so the toast shrinks to the title alone.
		this.messageLines = message == null ? List.of() : font.split(message, maxTextWidth);

		int textWidth = 0;
		for (FormattedCharSequence line : this.titleLines) {
			textWidth = Math.max(textWidth, font.width(line));
		}
		for (FormattedCharSequence line : this.messageLines) {
			textWidth = Math.max(textWidth, font.width(line));
		}

		// Width follows the widest line plus padding on both sides and never drops below 160; e.g.
		// a widest line of 180 px gives 180 + 14 = 194.
		this.width = Math.max(minWidth, textWidth + padding * 2);
		// Adds one line step per line except the last, then one font line for the last line,
		// between top and bottom padding; e.g. a 9 px font with one title and one message line
		// gives 7 + 11 + 9 + 7 = 34.
		this.height = padding + (this.titleLines.size() + this.messageLines.size() - 1) * lineStep
				+ font.lineHeight + padding;
	}

	public void render(GuiGraphicsExtractor context, Font font) {
		DrawUtils.drawGuiTexture(context, this.background, 0, 0, this.width, this.height);

		// These must match the constructor's values, or the text would no longer fit the computed
		// height.
		int padding = 7;
		int lineStep = font.lineHeight + 2;
		int titleColor = 0xFFFFFF00;
		int messageColor = 0xFFFFFFFF;

		int y = padding;
		for (FormattedCharSequence line : this.titleLines) {
			this.drawLine(context, font, line, padding, y, titleColor);
			y += lineStep;
		}
		for (FormattedCharSequence line : this.messageLines) {
			this.drawLine(context, font, line, padding, y, messageColor);
			y += lineStep;
		}
	}

	private void drawLine(GuiGraphicsExtractor context, Font font, FormattedCharSequence line, int x, int y, int color) {
		context.text(font, line, x, y, color, false);
	}
}
