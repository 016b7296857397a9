/*
 * Keeps a vertical stack of timed notification cards on the HUD. sendMessage appends a card with a
 * title and text and schedules its removal. notifyTargetProperty returns a sender that reads its
 * two toggles on every message, and update sizes this node to the stack.
 */
package ru.lorrinia.client.render.hud.widget.notification

import app.timing.tasks.scheduling.schedule
import mod.client.render.node.shape.solid.impl.SolidNode
import mod.client.render.node.widget.text
import mod.client.render.node.widget.vertical
import ui.math.vec
import ui.theme.Colors
import mod.client.util.game.chat.showMessage
import kotlin.reflect.KProperty0
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** The HUD widget of notifications: each shows its title over its text until its duration has passed. */
object Notifications : SolidNode() {
    /**
     * The stack has no padding and 2 units between cards.
     */
    private val list = addChild(vertical { padding = vec(); spacing = 2.0 })

    fun sendMessage(title: String, text: String, duration: Duration = 3.seconds) {
        val card = list.addChild(vertical {
            padding = vec(4.0, 3.0)
            spacing = 1.0
            color = Colors.background
            addChild(text(title))
            addChild(text(text))
        })
        // Each card has its own timer, so a card with a longer duration stays while others are
        // removed.
        schedule(duration) { list.remove(card) }
    }

    /** A target that, at each message, shows it as a pop-up while [popup] is on and as a chat line while [chat] is. */
    fun notifyTargetProperty(popup: KProperty0<Boolean>, chat: KProperty0<Boolean>): (String, String) -> Unit = { title, text ->
        if (popup.get()) sendMessage(title, text)
        if (chat.get()) showMessage(text)
    }

    /**
     * Calls the target with the title and text, so the target's toggles decide where the message
     * goes.
     */
    fun notify(target: (String, String) -> Unit, title: String, text: String) = target(title, text)

    override fun update() {
        super.update()
        // Copies the stack's size after the children update, so the widget's bounds grow and
        // shrink with the cards.
        size = list.size
    }
}
