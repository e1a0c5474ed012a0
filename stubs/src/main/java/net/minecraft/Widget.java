package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the game's clickable widget: a box with a message, pressed by a click inside it
 * while active, and a tooltip shown while the mouse is over it.
 */
public abstract class Widget {
	public boolean field_22763 = true;
	protected int x;
	protected int y;
	protected int width;
	protected int height;
	protected class_2561 message;
	@Nullable
	private class_7919 tooltip;

	protected Widget(class_2561 message) {
		this.message = message;
	}

	public void method_46421(int x) {
		this.x = x;
	}

	public void method_46419(int y) {
		this.y = y;
	}

	public int method_25364() {
		return this.height;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	public void method_47400(@Nullable class_7919 tooltip) {
		this.tooltip = tooltip;
	}

	public boolean isMouseOver(int mouseX, int mouseY) {
		// The active flag field_22763 is ignored, while the game's check also requires the widget
		// to be active and visible.
		return mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
	}

	public abstract void onClick();

	protected abstract void draw(class_332 context, class_327 font);

	public void render(class_332 context, int mouseX, int mouseY) {
		class_327 font = class_310.method_1551().field_1772;
		this.draw(context, font);
		if (this.tooltip != null && this.isMouseOver(mouseX, mouseY)) {
			context.record("tooltip");
			// The tooltip is drawn as one unwrapped line, while the game wraps tooltips at 170
			// pixels.
			context.method_35720(font, this.tooltip.text().method_30937(), mouseX + 12, mouseY - 12, 0xFFFFFFFF);
		}
	}
}
