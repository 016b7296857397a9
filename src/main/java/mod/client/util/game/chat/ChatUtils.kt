/*
 * Chat helpers that send commands or chat through the client's method_1562 handler and show local
 * messages to the player; each does nothing when the client, handler or player is null.
 */
package mod.client.util.game.chat

import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess

import mod.client.handshake.HandshakeClient

import net.minecraft.class_2561

import meta.info.brand.display.naming.label.ClientInfo

import unnamed.Marker

@Marker
fun sendCommand(command: String) {
    ClientAccess.Companion.getClient()?.run {
        method_1562()?.method_45730(command)
    }
}

@Marker
fun sendStaffMessage(message: String) {
    if (HandshakeClient.Companion.isStaff()) {
        // Messages from non-staff are dropped; "hi" goes out as "@hi".
        sendChatMessage("@$message")
    }
}

@Marker
fun sendChatMessage(message: String) {
    ClientAccess.Companion.getClient()?.run {
        // Every § becomes &, so "§aHi" is sent as "&aHi".
        method_1562()?.method_45729(message.replace('§', '&'))
    }
}

/**
 *  显示消息
 *
 *  @param message 消息内容
 *  @param withPrefix 是否携带前缀
 */
@Marker
fun showMessage(message: String?,withPrefix: Boolean = true) {
    if (!ClientAccess.Companion.isInGame()) return // 检查是否join了任意服务器
    if (withPrefix) {
        // The client prefix sits in §7 brackets, and §r resets formatting before the message.
        ClientAccess.Companion.getPlayer()?.method_7353(
            class_2561.method_30163("§7[${ClientInfo.Companion.getPrefix()}§7]§r $message"), false
        )
    } else {
        // A null message shows as the text "null".
        ClientAccess.Companion.getPlayer()?.method_7353(class_2561.method_30163(message.toString()), false)
    }
}
