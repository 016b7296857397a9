/*
 * Row anchored at the bottom-right corner, two pixels in and sixteen up, with one clickable text
 * for each emoji in the emoji table.
 */
package emoji.client.chat.widget

import app.ui.layout.scope.container.horizontal.HorizontalScope
import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess
import core.features.chat.emoji.model.Emoji
import mod.client.render.node.style.style
import mod.client.render.node.widget.text
import net.minecraft.class_408
import ui.math.vec3
import ui.theme.Colors

/** The emoji box over the chat screen's input line: a click on an emoji writes its symbol into the chat field. */
class ChatEmoji : HorizontalScope() {
    init {
        align = vec3(1.0, 1.0)
        anchor = vec3(1.0, 1.0)
        offset = vec3(-2.0, -16.0)
        color = Colors.background
        Emoji.emojis.values.forEach { emoji ->
            add(text(emoji.symbol) {
                // The click acts only when the open screen is the chat screen. Otherwise the as?
                // cast gives null and nothing is written.
                style { click { (ClientAccess.currentScreen() as? class_408)?.field_2382?.method_1867(emoji.symbol) } }
            })
        }
    }
}
