/*
 * WORLD_QUAD is fetched once, when the object is first loaded, while lines() calls class_1921 on
 * every use. layer() is only another route to lines().
 */
package layers.client.render.layer

import net.minecraft.class_1921

/** The render layers that world highlights draw into: lines for outlines and boxes, quads for the health bar. */
object RenderLayers {
    val WORLD_QUAD: class_1921 = class_1921.method_49044()

    fun lines(): class_1921 = class_1921.method_23594()

    fun layer() = lines()
}
