/*
 * Helpers that build class_2960 keys from a namespace and path, and read a window's two dimensions
 * as an Indent.
 */
package resources.client.gui.util.render.textures

import ui.math.Indent
import ui.math.indent
import net.minecraft.class_1041
import net.minecraft.class_2960
import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors
import unnamed.Marker

@Marker
fun texture(namespace: String = BackgroundExecutors.Metadata.Info.Id, name: String): class_2960
{
    // For example, name "icons/close" gives path "textures/icons/close.png", so callers omit the
    // extension.
    return identifier(namespace, "textures/$name.png")
}

@Marker
fun identifier(namespace: String = BackgroundExecutors.Metadata.Info.Id, path: String): class_2960
{
    return class_2960.method_60655(namespace, path)
}

@Marker
fun windowSize(window: class_1041?): Indent
{
    // A null window gives Indent.zero() rather than throwing.
    return if (window != null) indent(window.method_4486().toDouble(), window.method_4502().toDouble())
    else Indent.zero()
}
