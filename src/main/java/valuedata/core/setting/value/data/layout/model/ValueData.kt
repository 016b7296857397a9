/*
 * Mutable saved state for a widget. update changes only the shown flag and leaves align, origin
 * and colour as they are; tests use copy to change one field.
 */
package valuedata.core.setting.value.data.layout.model

import app.color2.Color
import app.math.Vec3

/**
 * A HUD widget's saved state: whether it is shown, where it sits on the HUD ([align], a fraction of the
 * HUD's size) and which of its own points sits there ([origin], a fraction of its size), and its colour.
 */
data class ValueData(var isEnabled: Boolean, var align: Vec3, var origin: Vec3, var color: Color) {
    fun update(enabled: Boolean) {
        isEnabled = enabled
    }
}
