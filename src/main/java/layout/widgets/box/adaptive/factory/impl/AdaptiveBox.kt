/*
 * create returns a new Node on each call, sized to the given vector and with no children.
 */
package layout.widgets.box.adaptive.factory.impl

import app.math.Vec3
import mod.client.render.node.base.core.Node

/** `AdaptiveBox.create(size)`: an empty box of that size for a screen's widgets. */
object AdaptiveBox {
    fun create(size: Vec3) = Node().apply { this.size = size }
}
