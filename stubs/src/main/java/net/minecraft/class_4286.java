package net.minecraft;

/**
 * Stand-in for the game's checkbox, which is also its own builder: a box, then its label cut to the
 * max width.
 */
public class class_4286 extends Widget {
	private static final class_2960 SPRITE = new class_2960("minecraft", "widget/checkbox");
	private static final class_2960 SELECTED_SPRITE = new class_2960("minecraft", "widget/checkbox_selected");
	private static final int SPACING = 4;

	private final class_327 font;
	private boolean checked;
	private int maxWidth = Integer.MAX_VALUE;

	private class_4286(class_2561 message, class_327 font) {
		super(message);
		this.font = font;
	}

	public static class_4286 method_54787(class_2561 message, class_327 font) {
		return new class_4286(message, font);
	}

	public static int method_54786(class_327 font) {
		return font.field_2000 + 8;
	}

	public class_4286 method_54794(boolean checked) {
		this.checked = checked;
		return this;
	}

	public class_4286 method_61131(int maxWidth) {
		this.maxWidth = maxWidth;
		return this;
	}

	public class_4286 method_54788() {
		int box = method_54786(this.font);
		this.width = box + SPACING + Math.min(this.font.method_27525(this.message), this.maxWidth);
		this.height = box;
		return this;
	}

	public boolean method_20372() {
		return this.checked;
	}

	@Override
	public void onClick() {
		// Only the checked state flips here, with no change callback, while the game's checkbox
		// also calls the callback given to its builder.
		this.checked = !this.checked;
	}

	@Override
	protected void draw(class_332 context, class_327 font) {
		int box = method_54786(font);
		context.drawGuiTexture(this.checked ? SELECTED_SPRITE : SPRITE, this.x, this.y, box, box);
		class_5481 label = class_2477.method_10517().method_30934(font.method_1714(this.message, this.maxWidth));
		context.method_35720(font, label, this.x + box + SPACING, this.y + (box - 8) / 2, 0xFFE0E0E0);
	}
}
