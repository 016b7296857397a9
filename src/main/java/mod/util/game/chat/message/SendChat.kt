package mod.util.game.chat.message

import mod.client.util.game.chat.showMessage

/** Shows this text in the player's chat, after the mod's prefix. */
fun String.sendChat() = showMessage(this)
