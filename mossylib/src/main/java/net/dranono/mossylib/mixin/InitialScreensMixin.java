/*
 * Hooks the return of class_310's method_53525 so that MossyAnnouncements can append its own
 * entries to the list of screen factories built there; each factory takes a Runnable and returns a
 * screen.
 */
package net.dranono.mossylib.mixin;

import java.util.List;
import java.util.function.Function;

import net.dranono.mossylib.announcement.MossyAnnouncements;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_310.class)
public class InitialScreensMixin {

	@Inject(at = @At("RETURN"), method = "method_53525")
	private void addAnnouncementScreens(List<Function<Runnable, class_437>> screens, CallbackInfoReturnable<Boolean> cir) {
		MossyAnnouncements.addInitialScreens(screens);
	}
}
