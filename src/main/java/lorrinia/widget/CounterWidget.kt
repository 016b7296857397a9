/*
 * The tick style rebuilds the text from the property on every tick, so the line follows the
 * counted value. The number is preceded by the §6 format code.
 */
package lorrinia.widget

import hud.elements.text.TextElement
import mod.client.render.node.style.style
import kotlin.reflect.KProperty0

/** A HUD line "name: value" that reads its value again on each tick. */
class CounterWidget(val name: String, val value: KProperty0<Int>) : TextElement() {
    init {
        style { tick { text("$name: §6${value.get()}") } }
    }
}
