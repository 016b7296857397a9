/*
 * A node with a string id and a disabled flag. Its inner ScreenImpl is a game screen titled with
 * that id, and it can give back the widget it belongs to.
 */
package widgets.api.core.base.elements.abstracts

import mod.client.render.node.base.core.Node
import net.minecraft.class_2561
import net.minecraft.class_437

/** A widget by its id, which may be shown as a screen of its own ([ScreenImpl]). */
open class AbstractWidget(val widgetId: String = "", var disabled: Boolean = false) : Node() {
    /** Whether typed text goes to this widget, so that key bindings keep off. */
    open val wantsTextInput = false

    inner class ScreenImpl : class_437(class_2561.method_30163(widgetId)) {
        val widget get() = this@AbstractWidget
    }
}
