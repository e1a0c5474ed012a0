/*
 * A screen showing a title, a word-wrapped message and rows of buttons, where each button closes
 * the screen back to its parent and then runs its own action. Instances come only from Builder,
 * which collects rows of Choice values and freezes them on build. method_25426 computes the layout
 * and stores the wrapped lines and titleY, which renderText later reads, so drawing relies on that
 * method having run first.
 */
package net.dranono.mossylib.gui.screen;

import java.util.ArrayList;
import java.util.List;

import net.dranono.mossylib.utils.ScreenUtils;
import net.dranono.mossylib.yacl.custom.MossyScreen;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;

import org.jetbrains.annotations.Nullable;

public class MossyChoiceScreen extends class_437 implements MossyScreen {

	@Nullable
	private final class_437 parent;
	private final class_2561 message;
	private final List<List<Choice>> rows;

	/**
	 * Filled by method_25426 and read by renderText; until then there are no lines to draw.
	 */
	private List<class_5481> lines = List.of();
	private int titleY;

	private MossyChoiceScreen(@Nullable class_437 parent, class_2561 title, class_2561 message, List<List<Choice>> rows) {
		super(title);
		this.parent = parent;
		this.message = message;
		this.rows = rows;
	}

	public static Builder builder(@Nullable class_437 parent, class_2561 title, class_2561 message) {
		return new Builder(parent, title, message);
	}

	public static Choice choice(class_2561 text, Runnable action) {
		return new Choice(text, action);
	}

	@Override
	protected void method_25426() {
		int buttonWidth = 150;
		int buttonHeight = 20;
		int offset = 4;
		int textOffset = 20;
		int sidePadding = 40;
		int lineStep = this.field_22793.field_2000 + 1;
		// Wraps to at most two buttons plus one gap (304), and to less on narrow screens: a
		// 300-wide screen gives min(260, 304) = 260.
		int textWidth = Math.min(this.field_22789 - sidePadding, buttonWidth * 2 + offset);

		this.lines = this.field_22793.method_1728(this.message, textWidth);
		// The two extra line steps cover the title and a blank line, matching renderText, which
		// starts the message at titleY + 2 * lineStep.
		int textHeight = (this.lines.size() + 2) * lineStep;
		// For two rows this is 2 * 20 + 1 * 4 = 44; Math.max keeps zero rows at 0 rather than -4.
		int buttonsHeight = this.rows.size() * buttonHeight + Math.max(0, this.rows.size() - 1) * offset;
		// Title, message and buttons are centered vertically as one block
		this.titleY = (this.field_22790 - textHeight - textOffset - buttonsHeight) / 2;

		int y = this.titleY + textHeight + textOffset;
		for (List<Choice> row : this.rows) {
			int rowWidth = row.size() * buttonWidth + (row.size() - 1) * offset;
			int x = (this.field_22789 - rowWidth) / 2;

			for (Choice choice : row) {
				this.method_37063(class_4185.method_46430(choice.text(), button -> this.choose(choice))
						.method_46434(x, y, buttonWidth, buttonHeight)
						.method_46431());
				x += buttonWidth + offset;
			}

			y += buttonHeight + offset;
		}
	}

	/**
	 * Closing first restores the parent, so the action runs with the parent already set.
	 */
	private void choose(Choice choice) {
		this.method_25419();
		choice.action().run();
	}

	private void renderText(class_332 context) {
		int lineStep = this.field_22793.field_2000 + 1;
		int centerX = this.field_22789 / 2;

		this.drawCenteredLine(context, this.field_22785.method_30937(), centerX, this.titleY);

		int y = this.titleY + lineStep * 2;
		for (class_5481 line : this.lines) {
			this.drawCenteredLine(context, line, centerX, y);
			y += lineStep;
		}
	}

	private void drawCenteredLine(class_332 context, class_5481 line, int x, int y) {
		context.method_35719(this.field_22793, line, x, y, -1);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		super.method_25394(context, mouseX, mouseY, deltaTicks);
		this.renderText(context);
	}

	@Override
	public void method_25419() {
		ScreenUtils.set(this.parent);
	}

	public record Choice(class_2561 text, Runnable action) {

	}

	public static class Builder {
		@Nullable
		private final class_437 parent;
		private final class_2561 title;
		private final class_2561 message;
		private final List<List<Choice>> rows = new ArrayList<>();

		private Builder(@Nullable class_437 parent, class_2561 title, class_2561 message) {
			this.parent = parent;
			this.title = title;
			this.message = message;
		}

		public Builder row(Choice... choices) {
			// Each call adds one row below the previous one; List.of throws NullPointerException
			// on a null choice.
			this.rows.add(List.of(choices));
			return this;
		}

		public MossyChoiceScreen build() {
			// Copies the row list so that rows added to this builder later do not reach the built
			// screen.
			return new MossyChoiceScreen(this.parent, this.title, this.message, List.copyOf(this.rows));
		}
	}
}
