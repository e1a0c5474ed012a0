package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;

/**
 * Stand-in for the game's screen; it extends its readable twin, whose background it draws.
 */
public abstract class class_437 extends Screen {
	protected final class_2561 field_22785;
	public int field_22789;
	public int field_22790;
	protected class_327 field_22793;
	private final List<Widget> widgets = new ArrayList<>();

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	/**
	 * Lays the screen out for the window, on opening and on resizing: the widgets are built anew.
	 */
	public void init(class_310 client, int width, int height) {
		this.field_22793 = client.field_1772;
		this.field_22789 = this.f_96543_ = width;
		this.field_22790 = this.f_96544_ = height;
		this.widgets.clear();
		this.method_25426();
	}

	protected void method_25426() {
	}

	protected <T extends Widget> T method_37063(T widget) {
		this.widgets.add(widget);
		return widget;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		this.method_25420(context, mouseX, mouseY, deltaTicks);
		for (Widget widget : this.widgets) {
			widget.render(context, mouseX, mouseY);
		}
	}

	public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		this.renderDirtBackground(context);
	}

	public boolean method_25422() {
		return true;
	}

	public void method_25419() {
		class_310.method_1551().setScreen(null);
	}

	/**
	 * Presses the active widget under the mouse, if any.
	 */
	public void mouseClicked(int mouseX, int mouseY) {
		for (Widget widget : List.copyOf(this.widgets)) {
			if (widget.field_22763 && widget.isMouseOver(mouseX, mouseY)) {
				widget.onClick();
				return;
			}
		}
	}
}
