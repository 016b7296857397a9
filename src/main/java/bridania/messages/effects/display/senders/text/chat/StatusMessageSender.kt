/*
 * Shows one status name and its level on a visible text HUD element, with a placeholder text until
 * showStatus is first called.
 */
package bridania.messages.effects.display.senders.text.chat

import hudtext.elements.base.TextHudElement
import statustypes.game.registry.model.StatusType
import unnamed.Marker

object StatusMessageSender : TextHudElement() {
    init {
        setVisible(true)
        setText("???? [??]: ??\ue35e")
    }

    @Marker
    fun showStatus(type: StatusType, level: Int) {
        // The section-sign codes make the level red and then reset the formatting.
        setText(type.getDisplayName() + ": \u00a7c" + level + "\u00a7r\ue35e")
    }
}
