/*
 * Lets players exchange registered setting values through chat. sendShare uploads the supplied
 * value as JSON to a paste service, then posts a token in public chat or as a private message.
 * Incoming game messages carrying such a token are decoded, fetched back from the paste service
 * and passed to the matching Share's consumer. The token holds the share id, the lowercased sender
 * name, the paste key and a send timestamp as four UTF strings, XOR-masked and then
 * Base64-encoded, so parse must read them in the order encodeShare writes them. A share must be
 * registered under the same id on both ends before its tokens can be applied.
 */
package mod.features.share

import mainmod.common.core.mod.fabric.entry.GsonModInitializer as InitContext
import mod.core.client.game.player.auth.session.PlayerSession
import keys.client.binding.support.extensions.common.util.onPressed
import keybindings.core.api.impl.base.common.KeyBindings as KeyBinds
import config.option.setting.value.types.toggle.bool.BooleanSettingDelegate
import client.feature.social.sync.share.api.model.Share
import feature.share.config.export.remote.paste.PasteClient
import mod.util.json.JsonHelper
import mod.client.util.game.chat.sendCommand as sendChatCommand
import mod.client.util.game.chat.sendChatMessage
import core.shared.util.logging.createLogger
import mod.util.text.format.stripFormatting
import modaldsl.ui.builder.overlay.modal
import client.screens.menus.sharing.player.PlayerLayout as ShareMenu
import com.github.benmanes.caffeine.cache.Caffeine
import com.google.gson.reflect.TypeToken
import kotlin.io.encoding.Base64
import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant
import kotlin.time.toJavaDuration
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents
import net.minecraft.class_2561
import org.lwjgl.glfw.GLFW
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.util.Collections

object ShareManager {
    private val logger = createLogger(this)

    /**
     * Codes seen in the last minute. A message that repeats a code within that window is hidden
     * and not applied again.
     */
    private val processedShares = Collections.newSetFromMap(
        Caffeine.newBuilder().expireAfterWrite(1.minutes.toJavaDuration()).build<String, Boolean>().asMap()
    )
    /**
     * Sender names of accepted shares, each dropped ten seconds after it is added.
     */
    private val receivedFrom = Collections.newSetFromMap(
        Caffeine.newBuilder().expireAfterWrite(10.seconds.toJavaDuration()).build<String, Boolean>().asMap()
    )

    /**
     * Keyed by Share.id. A later registration with the same id replaces the earlier one.
     */
    val registry = mutableMapOf<String, Share<*>>()
    /**
     * The greedy group captures everything up to the last closing brace in the message.
     */
    private val shareRegex = Regex("\\{evoplus:(.+)}")

    fun initialize(@Suppress("UNUSED_PARAMETER") context: InitContext) {
        // handle incoming game messages
        ClientReceiveMessageEvents.ALLOW_GAME.register(ClientReceiveMessageEvents.AllowGame { message, overlay ->
            allowMessage(message, overlay)
        })

        KeyBinds.create("share", GLFW.GLFW_KEY_K).onPressed {
            modal { add(ShareMenu()) }
        }
    }

    /**
     * Returning true lets the message show in chat. Every prefixed message with a token is hidden,
     * whether it is applied, rejected or fails with an exception.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun allowMessage(msg: class_2561, overlay: Boolean): Boolean {
        val messageText = msg.string ?: return true
        val message = stripFormatting(messageText) ?: return true
        try {
            // Only messages starting with one of these two prefixes are checked, so tokens
            // anywhere else stay visible as plain text.
            if (!message.startsWith("[Клан]") && !message.startsWith("ЛС")) return true

            val matchResult = shareRegex.find(message) ?: return true
            val code = matchResult.groupValues[1]
            if (processedShares.contains(code)) return false
            // The code is marked before parsing, so a malformed or stale token is not retried
            // within the minute either.
            processedShares.add(code)

            val parsed = ShareManager.parse(code) ?: return false
            val share: Share<*>? = registry[parsed.first]
            if (share == null) {
                logger.warn("Shared ${parsed.first} doesn't registered from ${parsed.second}")
                return false
            }
            // A share whose toggle is off is still hidden, but its value is ignored.
            if (!share.setting.value) return false

            receivedFrom.add(parsed.second)
            logger.info("Received ${parsed.first} from ${parsed.second} ($code)")

            // Returns at once, because the fetch and the consume run asynchronously.
            ShareManager.applyShare(share, parsed.second, parsed.third)
        } catch (e: Throwable) {
            logger.error("Error while processing input share", e)
        }

        return false
    }

    /**
     * Reverses encodeShare by decoding the Base64, removing the mask, then reading the id, the
     * sender and the paste key. For a 300-byte payload the key is 300.toByte(), which is 44,
     * because only the low 8 bits of the length are used. Malformed data throws here, and
     * allowMessage catches it.
     */
    private fun parse(code: String): Triple<String, String, String>? {
        val bytes = Base64.decode(code)
        // the payload is XOR-masked with its own length
        val key = bytes.size.toByte()
        for (i in bytes.indices) {
            bytes[i] = (bytes[i].toInt() xor key.toInt()).toByte()
        }

        val dis = DataInputStream(ByteArrayInputStream(bytes))
        val result = Triple(
            dis.readUTF(),
            dis.readUTF(),
            dis.readUTF()
        )

        val now = Clock.System.now()
        val timestamp = dis.use { Instant.parse(it.readUTF()) }
        // shares older than 30 seconds are rejected
        if (now - timestamp > 30.seconds) return null
        return result
    }

    @Suppress("UNCHECKED_CAST")
    private fun applyShare(share: Share<*>, from: String, key: String) {
        // Deserializes the fetched JSON with the share's reflected type, then passes the value and
        // the sender name to consume. Failures only print a stack trace.
        PasteClient.fetch(key)
            .thenApply { data: String? ->
                val value = JsonHelper.fromJson(data!!, share.type)
                (share as Share<Any?>).consume(from, value)
            }
            .exceptionally { e ->
                e.printStackTrace()
            }
    }

    /**
     * If to is null the token goes to public chat. Otherwise it is sent privately through the m
     * command.
     */
    fun sendShare(share: Share<*>, to: String? = null) {
        PasteClient.upload(
            JsonHelper.toJson(share.supply())!!
        ).thenApply { paste: String? ->
            sendShareMessage(
                share,
                to,
                paste!!
            )
        }.exceptionally { e ->
            logger.error("Error while sending share", e)
        }
    }

    private fun sendShareMessage(share: Share<*>, to: String?, pasteKey: String) {
        // Needs a current player profile. The name is lowercased, so sender names inside tokens
        // are always lowercase.
        val encoded = encodeShare(
            share.id,
            PlayerSession.currentProfile()!!.name.lowercase(),
            pasteKey
        )
        val message = "{evoplus:$encoded}"
        if (to == null) {
            sendChatMessage(message)
        } else {
            sendChatCommand("m $to $message")
        }
    }

    private fun encodeShare(id: String, player: String, pasteKey: String): String {
        val baos = ByteArrayOutputStream()
        val dos = DataOutputStream(baos)

        dos.writeUTF(id)
        dos.writeUTF(player)
        dos.writeUTF(pasteKey)

        dos.writeUTF(Clock.System.now().toString())

        val bytes = dos.use { baos.toByteArray() }
        // the payload is XOR-masked with its own length
        val key = bytes.size.toByte()
        for (i in bytes.indices) {
            bytes[i] = (bytes[i].toInt() xor key.toInt()).toByte()
        }
        return Base64.encode(bytes)
    }

    /**
     * Captures T's full generic type through an anonymous TypeToken, so applyShare can deserialize
     * into it. The share gets a fresh BooleanSettingDelegate as its toggle. The function is inline
     * and reified because T must be known at the call site.
     */
    inline fun <reified T> volatileShare(
        id: String,
        name: String,
        noinline supply: () -> T,
        noinline consume: (String, T) -> Unit
    ): Share<T> {
        val type = object : TypeToken<T>() {}.type
        val share: Share<T> = Share<T>(id, name, type, BooleanSettingDelegate(), supply, consume)
        registry[share.id] = share
        return share
    }
}
