/*
 * Injects at the head of Screen's renderDirtBackground so that MossyScreen instances get
 * PanoramaBackgroundRenderer's background and the original method is cancelled, while every other
 * screen runs it unchanged.
 */
package net.dranono.mossylib.mixin;

import net.dranono.mossylib.gui.PanoramaBackgroundRenderer;
import net.dranono.mossylib.yacl.custom.MossyScreen;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Screen.class)
public class ScreenMixin {

	@Shadow
	public int f_96543_;

	@Shadow
	public int f_96544_;

	@Inject(at = @At("HEAD"), method = "renderDirtBackground", cancellable = true)
	private void renderPanoramaBackground(GuiGraphics context, CallbackInfo ci) {
		// The cast through Object is needed because the mixin class isn't a MossyScreen subtype at
		// compile time.
		if (!(((Object) this) instanceof MossyScreen)) {
			return;
		}

		PanoramaBackgroundRenderer.render(context, this.f_96543_, this.f_96544_);
		ci.cancel();
	}

}
