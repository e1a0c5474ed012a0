/*
 * Draws MossyToasts once class_374's method_1996 has drawn its own toasts.
 */
package net.dranono.mossylib.mixin;

import java.util.BitSet;

import net.dranono.mossylib.toast.MossyToasts;
import net.minecraft.class_332;
import net.minecraft.class_374;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_374.class)
public class ToastManagerMixin {
	@Shadow
	@Final
	private BitSet field_39931;

	@Inject(at = @At("TAIL"), method = "method_1996")
	private void renderMossyToasts(class_332 context, CallbackInfo ci) {
		// BitSet.length() is the highest set bit plus one, so free slots below the last occupied
		// one still count and these toasts start below all of them.
		MossyToasts.render(context, this.field_39931.length());
	}
}
