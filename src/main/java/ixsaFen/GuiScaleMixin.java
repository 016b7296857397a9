/*
 * Copies each scale factor set on class_1041 into ClientSettings as a GuiScale, keeping the stored
 * setting in step with the window.
 */
package ixsaFen;

import net.minecraft.class_1041;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import settings.client.gui.display.window.scale.store.ClientSettings;

import scale.gui.display.value.GuiScale;

import unnamed.Marker;

@Mixin(class_1041.class)
public abstract class GuiScaleMixin
{

	@Marker
	public GuiScaleMixin()
	{
	}

	@Marker
	@Inject(method = "setScaleFactor", at = @At("RETURN"))
	private void setScaleFactor(final double scaleFactor, final CallbackInfo ci)
    {
		// Injecting at RETURN records the value only after the original setter has finished.
		ClientSettings.setScale(new GuiScale(scaleFactor));
	}

}
