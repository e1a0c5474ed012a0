package net.minecraft;

/**
 * Stand-in for the game's button, which is also its own builder.
 */
public class class_4185 extends Widget {
	private static final class_2960 SPRITE = new class_2960("minecraft", "widget/button");
	private static final class_2960 DISABLED_SPRITE = new class_2960("minecraft", "widget/button_disabled");

	private final PressAction onPress;

	private class_4185(class_2561 message, PressAction onPress) {
		super(message);
		this.onPress = onPress;
	}

	public static class_4185 method_46430(class_2561 message, PressAction onPress) {
		return new class_4185(message, onPress);
	}

	public class_4185 method_46434(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		return this;
	}

	public class_4185 method_46431() {
		return this;
	}

	@Override
	public void onClick() {
		this.onPress.onPress(this);
	}

	@Override
	protected void draw(class_332 context, class_327 font) {
		// The highlighted sprite is never used for a hovered button, and the message is neither
		// clipped nor scrolled to the width, as it is in the game.
		context.drawGuiTexture(this.field_22763 ? SPRITE : DISABLED_SPRITE, this.x, this.y, this.width, this.height);
		context.method_35719(font, this.message.method_30937(), this.x + this.width / 2, this.y + (this.height - 8) / 2,
				this.field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
	}

	public interface PressAction {

		void onPress(class_4185 button);
	}
}
