/*
 * Creates a ChildLayout and runs the given block on it before returning it.
 */
package app.dsl.builder

import layouts.containers.child.ChildLayout
import unnamed.Marker

@Marker
fun build(block: ChildLayout.() -> Unit = {}): ChildLayout {
    return ChildLayout().apply(block)
}
