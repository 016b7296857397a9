/*
 * Color-valued setting whose editor element shows the color's text form.
 */
package settings.types.visual.color

import app.color2.Color
import mod.client.render.node.widget.text as textElement
import mod.client.render.node.widget.TextNode as SettingText
import app.state.property.delegate.observable.core.Setting

public class ColorSetting(color: Color) : Setting<Color>(color) {
    /**
     * The text is built from value.toString() when this is called, so it is a snapshot of the
     * current value.
     */
    public override fun createElement(): SettingText {
        return textElement(value.toString())
    }
}
