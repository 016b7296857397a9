/*
 * Tests the share menu end to end against a local paste server. The server's URL is set as a
 * system property before the host boots, so the mod uploads there. Sharing uploads an entry's
 * settings and sends a code to a player or to the clan. A received clan code is fetched and
 * offered on a screen; accepting it applies the settings. Replies come off the client thread, so
 * await ticks until a matching line appears.
 */
package share

import misc.MiscTest.Companion.joinQuietly
import com.google.gson.JsonParser
import groupjson.conversion.mapping.serializers.GroupSerializer
import host.TestHost
import mod.client.feature.module.list.game.alchemy.AlchemyModule
import net.minecraft.class_310
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import screens.ScreensTest.Companion.setting
import server.PasteServer

/** The share menu, sending and receiving shares through the stand-in paste service, in the booted mod. */
class ShareTest {
    companion object {
        val paste = PasteServer(0)

        init {
            // Must come before the boot, so the mod is started with this paste address.
            System.setProperty("paste.url", paste.baseUrl())
            TestHost.boot()
        }
    }

    @AfterEach
    fun close() = class_310.method_1551().method_1507(null)

    /** Ticks until a line with [prefix] comes (the paste service answers off the client thread); null if none in 2 s. */
    private fun await(prefix: String, vararg commands: String): String? {
        var lines = TestHost.run(*commands)
        // 40 ticks are the 2 s the doc describes; it returns the first line with the prefix, or
        // null once they have passed.
        repeat(40) {
            lines.firstOrNull { it.startsWith(prefix) }?.let { return it }
            lines = TestHost.run("tick")
        }
        return null
    }

    /** Opens the menu by its key, and shares the first entry (the first module) with the player typed (Tab completes it) or with the clan. */
    private fun share(player: String?): String? {
        joinQuietly("play"); TestHost.run("key 75", "tick", "render")
        // Without a player the clan button is clicked, and the clan message starts with the code's
        // opening brace.
        if (player == null) return await("chat-out: {", "click 160 45 0")
        // Clicks the name field, types the name, completes it, confirms it, and then clicks the
        // player button; a private message is sent as the "m" command.
        return await("command: m ", "click 20 20 0", "type $player", "key 258", "key 257", "click 20 45 0")
    }

    @Test
    fun `K opens the share menu, whose buttons upload the entry and send its code to the player or the clan`() {
        // Cleared first, so single() below sees only this upload.
        paste.documents.clear()
        // A name in the tab list lets "bo" complete to it.
        joinQuietly("play"); TestHost.run("tab Bob")
        val texts = TestHost.run("key 75", "tick", "render").filter { it.startsWith("text:") }.map { it.substringAfter(" ").substringAfter(" ").substringAfter(" ") }
        assertTrue(texts.containsAll(listOf("Игрок", "Алхимия", "Поделиться с игроком", "Поделиться с кланом")), "$texts")
        val command = share("bo")!!
        assertTrue(command.matches(Regex("command: m Bob \\{evoplus:\\S+}")), command)
        // The stored document is a JSON string whose content is the group's JSON, so it is parsed
        // twice before being compared.
        assertEquals(GroupSerializer.toJson(listOf(AlchemyModule.settings)), JsonParser.parseString(JsonParser.parseString(paste.documents.values.single()).asString))
        assertTrue(share(null)!!.matches(Regex("chat-out: \\{evoplus:\\S+}")))
    }

    @Test
    fun `Escape closes the share menu`() {
        joinQuietly("play")
        assertEquals(listOf("screen: none"), TestHost.run("key 75", "tick", "key 256").filter { it.startsWith("screen: n") })
    }

    @Test
    fun `a code in a clan message is hidden, fetched and offered, and accepting applies the shared settings`() {
        val sound = AlchemyModule.setting("sound-alert")
        try {
            sound.setValueInternal(true)
            // The code is captured while the value is true, and the value is set back to false
            // before the code is received.
            val code = share(null)!!.substringAfter("chat-out: ")
            sound.setValueInternal(false)
            close()
            // A clan message that holds a code does not reach the chat HUD.
            assertEquals(emptyList<String>(), TestHost.run("chat [Клан] Player: $code").filter { it.startsWith("chat-hud:") })
            await("screen:")
            val text = TestHost.run("render").first { "Принять" in it }.split(" ")
            // Clicks 2 pixels inside the "Принять" text, using its drawn x and y.
            TestHost.run("click ${text[1].toInt() + 2} ${text[2].toInt() + 2} 0")
            assertTrue(sound.value)
        } finally {
            // Resets the value even when an assertion fails, so later tests see the default.
            sound.setValueInternal(false)
        }
    }

    @Test
    fun `a code the paste service doesn't know offers nothing, an empty name sends nothing, and a plain message stays`() {
        val code = share(null)!!.substringAfter("chat-out: ")
        paste.documents.clear()
        close()
        // After documents are cleared the code is unknown, so no screen opens within the wait.
        assertNull(await("screen:", "chat ЛС Bob -> я: $code"))
        // A message that is not in the clan format is shown in chat as it is, code included.
        assertEquals(listOf("chat-hud: Bob: $code"), TestHost.run("chat Bob: $code").filter { it.startsWith("chat-hud:") })
        // An empty name returns null, and no document is uploaded.
        assertNull(share(""))
        assertTrue(paste.documents.isEmpty())
    }
}
