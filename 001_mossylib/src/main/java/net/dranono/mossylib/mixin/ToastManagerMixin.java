/*
 * Hooks the end of the vanilla toast manager's render-state pass so the library's own toasts draw
 * after the vanilla ones. It passes BitSet.length, one past the highest occupied slot, so that
 * MossyToasts starts stacking below every vanilla toast.
 */
package net.dranono.mossylib.mixin;

import java.util.BitSet;

import net.dranono.mossylib.toast.MossyToasts;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.toasts.ToastManager;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ToastManager.class)
public class ToastManagerMixin {

	@Shadow
	@Final
	private BitSet occupiedSlots;

	@Inject(at = @At("TAIL"), method = "extractRenderState")
	private void renderMossyToasts(GuiGraphicsExtractor context, CallbackInfo ci) {
		MossyToasts.render(context, this.occupiedSlots.length());
	}
}
