package net.minecraft.client.gui.screens;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the game's title screen: a plain screen that shows its title.
 */
public class TitleScreen extends class_437 {
	public static final ResourceLocation f_96716_ = ResourceLocation.m_214293_("minecraft", "textures/gui/title/background/panorama");

	public TitleScreen() {
		super(class_2561.method_43470("Title screen"));
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		super.method_25394(context, mouseX, mouseY, deltaTicks);
		context.method_35719(this.field_22793, this.field_22785.method_30937(), this.field_22789 / 2, 20, 0xFFFFFFFF);
	}
}
