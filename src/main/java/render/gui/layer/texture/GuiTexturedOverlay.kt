package render.gui.layer.texture

import net.minecraft.class_1921
import net.minecraft.class_2960

// Render layer for GUI texture overlays (getGuiTexturedOverlay).
object GuiTexturedOverlay : (class_2960) -> class_1921
{
    // Being a function type lets this object be passed as a texture-to-layer mapper.
    override fun invoke(identifier: class_2960): class_1921 = class_1921.method_62275(identifier)
}
