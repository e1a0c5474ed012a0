/*
 * Wraps a toast's title and optional message once, at construction, and sizes the box to fit.
 * render then draws the background and the lines from the origin, leaving placement to the
 * caller's translation.
 */
package net.dranono.mossylib.toast;

import java.util.List;

import lombok.Getter;

import net.dranono.mossylib.utils.DrawUtils;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5481;

import org.jetbrains.annotations.Nullable;

public class MossyToast {

	private final class_2960 background;
	private final List<class_5481> titleLines;
	private final List<class_5481> messageLines;

	@Getter
	private final int width;
	@Getter
	private final int height;

	public MossyToast(class_327 textRenderer, class_2561 title, @Nullable class_2561 message, class_2960 background) {
		int maxTextWidth = 200;
		int minWidth = 160;
		int padding = 7;
		int lineStep = textRenderer.field_2000 + 2;

		this.background = background;
		this.titleLines = textRenderer.method_1728(title, maxTextWidth);
		this.messageLines = message == null
				? List.of()
				: textRenderer.method_1728(message, maxTextWidth);

		int textWidth = 0;

		for (class_5481 line : this.titleLines) {
			textWidth = Math.max(textWidth, textRenderer.method_30880(line));
		}
		for (class_5481 line : this.messageLines) {
			textWidth = Math.max(textWidth, textRenderer.method_30880(line));
		}

		// Seven pixels on each side, but never narrower than 160: a widest line of 100 gives 160,
		// and a widest line of 200 gives 214.
		this.width = Math.max(minWidth, padding + textWidth + padding);

		int lines = this.titleLines.size() + this.messageLines.size();

		// The last line adds only the font height, not the gap; with a font height of 9 and three
		// lines this is 7 + 2 * 11 + 9 + 7 = 45.
		this.height = padding + (lines - 1) * lineStep + textRenderer.field_2000 + padding;
	}

	public void render(class_332 context, class_327 textRenderer) {
		DrawUtils.drawGuiTexture(context, this.background, 0, 0, this.width, this.height);

		int padding = 7;
		int lineStep = textRenderer.field_2000 + 2;
		int titleColor = 0xFFFFFF00;
		int messageColor = 0xFFFFFFFF;
		// Padding and lineStep must match the constructor's values, or the text would overrun the
		// computed height.
		int y = padding;

		for (class_5481 line : this.titleLines) {
			this.drawLine(context, textRenderer, line, padding, y, titleColor);
			y += lineStep;
		}
		for (class_5481 line : this.messageLines) {
			this.drawLine(context, textRenderer, line, padding, y, messageColor);
			y += lineStep;
		}
	}

	private void drawLine(class_332 context, class_327 textRenderer, class_5481 line, int x, int y, int color) {
		context.method_51430(textRenderer, line, x, y, color, false);
	}
}
