/*
 * Builds a fresh Component and runs the optional configuration block on it.
 */
package ui.component.builder.dsl.core

import uicore.view.tree.component.base.types.Component

public inline fun component(block: Component.() -> Unit = {}): Component {
    return Component().apply(block)
}
