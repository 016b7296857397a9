/*
 * Sets up a chat feature whose handlers check its toggle settings. setup passes outgoing messages
 * through ChatFilter and drops incoming game messages that isSpam matches. It also subscribes
 * overlays that add an emoji widget or a right-click copy handler while a chat screen is open.
 * provideSetting binds each setting property to a menu entry, so the menu and the handlers share
 * the same values.
 */
package mod.client.feature.impl.misc.chat

import app.feature.Feature
import screen.helper.input.chat.check.isChatScreen
import overlay.client.gui.screen.root.hook.listener.ScreenListener as Overlay
import core.api.access.minecraft.wrapper.bridge.instance.GameClient
import slider.client.setting.value.number.range.factory.SliderFactory
import emoji.client.chat.widget.ChatEmoji
import config.option.setting.value.types.toggle.bool.BooleanSettingDelegate
import app.settings.menu.SettingsMenu as SettingsBuilder
import mod.util.text.format.stripFormatting
import core.features.chat.emoji.model.Emoji
import filter.client.chat.outgoing.message.ChatFilter
import mod.client.render.node.style.style
import common.client.gui.text.util.format.extensions.toPlainString
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents
import net.minecraft.class_338
import unnamed.Marker

object ChatModule : Feature("Чат", "chat") {
    val noSpam
            by BooleanSettingDelegate(false)

    val copyMessage
            by BooleanSettingDelegate(false)

    val emojiBox
            by BooleanSettingDelegate(false)

    @JvmStatic
    val keepHistory
            by BooleanSettingDelegate(false)

    /**
     * The slider starts at 250 and moves in steps of 250 up to 10000. 0 is the only value that
     * turns the longer chat off.
     */
    @JvmStatic
    val longerChat
            by SliderFactory.create(250, 0..10000 step 250)

    @Marker
    override fun setup() {
        Emoji.scheduleFetch()
        // When the feature is inactive, the message is returned unchanged. The non-null assertion
        // throws if the event passes null.
        ClientSendMessageEvents.MODIFY_CHAT.register { if (isActive()) ChatFilter.filter(it!!) else it }

        Overlay.subscribe({ emojiBox && isChatScreen(it) }) {
            add(ChatEmoji())
        }

        // Returning false drops the message, so a message is filtered only when both noSpam and
        // the feature are on.
        ClientReceiveMessageEvents.ALLOW_GAME.register { message, _ ->
            if (noSpam && isActive()) {
                // Matching runs on the cleaned text, so the prefix checks in isSpam see the output
                // of stripFormatting, not the raw message string.
                val plainText = stripFormatting(message.string)
                if (isSpam(plainText)) {
                    return@register false
                }
            }
            true
        }

        Overlay.subscribe({ copyMessage && isChatScreen(it) }) {
            style {
                mouseClick {
                    // Copies the hovered chat line to the clipboard
                    if (it.isRight) {
                        val hud = GameClient.client.field_1705.method_1743()
                        // A click outside any line yields null and ends the handler without
                        // touching the clipboard.
                        val text = messageAt(hud, it.mouse.x, it.mouse.y) ?: return@mouseClick
                        GameClient.client.field_1774.method_1455(text)
                    } else {
                        it.pass()
                    }
                }
            }
        }
    }

    /**
     * With the default of 250 this gives true; with the slider at 0 it gives false.
     */
    @Marker
    @JvmStatic
    fun isLongerChatEnabled() = 0 < longerChat

    /**
     * This is a case-sensitive prefix test, so text with these phrases elsewhere, or in a
     * different case, is kept.
     */
    @Marker
    fun isSpam(text: String) = text.startsWith("Игроку") || text.startsWith("В данный момент нет активных бустеров")

    // Text of the visible chat line under the given screen coordinates, or null if there is none
    @Marker
    fun messageAt(hud: class_338, x: Double, y: Double): String? {
        val scaledX = hud.method_44722(x)
        val scaledY = hud.method_44724(y)

        // The mouse coordinates are first converted by the hud, then mapped to a line index.
        val index = hud.method_44725(scaledX, scaledY)

        val visibleMessages = hud.field_2064
        // getOrNull gives null for a negative or too-large index instead of throwing, and the
        // caller treats that as no line.
        val line = visibleMessages.getOrNull(index)

        val text = line?.comp_896() ?: return null

        return text.toPlainString()
    }

    @Marker
    override fun SettingsBuilder.provideSetting() {
        // Each entry is bound to a property reference, so the menu reads and writes the same
        // values the handlers in setup check.
        setting("Спам сообщения", "Отключение спам сообщений в чате", this@ChatModule::noSpam)

        setting("Копирование сообщения", "Копирование сообщений из чата (ПКМ)", this@ChatModule::copyMessage)

        setting("Эмодзи", "Меню эмодзи при открытом чате", this@ChatModule::emojiBox)

        setting("Сохранение чата", "Сохранение истории чата после перезахода", ChatModule::keepHistory)

        setting(
            "История чата",
            "Изменение максимального количества отображаемых сообщений в чате",
            ChatModule::longerChat
        )
    }
}
