/*
 * Tests the chat module on a host booted once: spam filtering, keeping and lengthening chat
 * history, copying a line by clicking it, and the emoji table fetched from a local sheet server.
 * The companion points the emoji URL at a server whose CSV does not exist yet, boots the host and
 * joins "play". firstFetchFailed records whether the table was still empty, then writes the CSV
 * and ticks until the retry can fill it. Emoji tests read that lazy value first, so whichever of
 * them runs first, the table is filled before they check it.
 */
package chat

import core.features.chat.emoji.model.Emoji
import host.TestHost
import misc.MiscTest
import misc.MiscTest.Companion.joinQuietly
import mod.client.feature.impl.misc.chat.ChatModule
import net.minecraft.class_310
import net.minecraft.class_408
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import server.EmojiSheetServer
import java.nio.file.Files

class ChatTest {
    companion object {
        private val sheet = Files.createTempDirectory("emoji").resolve("sheet.csv")

        init {
            // The sheet server answers 404 until the CSV is written, so the first fetch fails.
            System.setProperty("mod.emoji.url", EmojiSheetServer(0, sheet).url())
            TestHost.boot()
            joinQuietly("play")
        }

        /** Whether the table was still empty before the CSV came; then it is written and the retry awaited. */
        private val firstFetchFailed by lazy {
            // Gives the first fetch time to run against the missing sheet.
            TestHost.run("tick 10")
            val failed = Emoji.emojis.isEmpty()
            // Two rows after the header, so the tests expect the ids smile and heart, in that
            // order.
            Files.writeString(sheet, "name,id,symbol\nУлыбка,smile,☺\nСердце,heart,♥")
            TestHost.run("tick 205")
            failed
        }

        /**
         * Runs block with the named ChatModule setting set to value, through MiscTest.setting.
         */
        fun <T> setting(name: String, value: Any, block: () -> T) = MiscTest.setting(ChatModule.settings, name, value, block)

        val client: class_310 get() = class_310.method_1551()
    }

    @AfterEach
    fun close() {
        // Passes null where a test may have opened a screen, so no screen carries over into the
        // next test.
        client.method_1507(null)
    }

    @Test
    fun `with anti-spam on, spam lines (colour codes aside) don't reach the chat, other lines do`() {
        // Keeps only the lines the chat HUD showed.
        fun chat(vararg lines: String) = TestHost.run(*lines).filter { it.startsWith("chat-hud:") }
        // Both spam lines are dropped, the second despite its leading colour code, while the plain
        // greeting gets through.
        assertEquals(listOf("chat-hud: Привет"), setting("Спам сообщения", true) { chat("chat Игроку Steve выдан бустер", "chat §eВ данный момент нет активных бустеров", "chat Привет") })
        assertEquals(listOf("chat-hud: Игроку Steve"), chat("chat Игроку Steve"))
    }

    @Test
    fun `with the module switched off, spam lines reach the chat and a sent emoji stays a symbol`() {
        firstFetchFailed
        // With the module off, the spam line reaches the chat and the typed symbol goes out as it
        // is, not as its key.
        val out = setting("Включено", false) { setting("Спам сообщения", true) { TestHost.run("chat Игроку Steve", "key 84", "tick", "type ☺", "key 257") } }
        assertEquals(listOf("chat-hud: Игроку Steve", "chat-out: ☺"), out.filter { it.startsWith("chat-") })
    }

    @Test
    fun `a right click on a chat line copies it, a left click doesn't`() = setting("Копирование сообщения", true) {
        TestHost.run("key 84", "tick")
        // The newest line is the bottom one, 40 to 49 pixels above the window's bottom (270).
        assertEquals(listOf("clipboard: первая"), TestHost.run("chat первая", "chat вторая", "click 10 216 1").filter { it.startsWith("clipboard") })
        // y 225 falls on the newest line, but a left click (button 0) copies nothing.
        assertEquals(listOf<String>(), TestHost.run("click 10 225 0").filter { it.startsWith("clipboard") })
    }

    @Test
    fun `the emoji table is fetched again after a failure, and the emoji box writes an emoji into the chat field`() {
        // The lazy value is computed once, so this is always the result recorded before the CSV
        // was written, whichever test read it first.
        assertTrue(firstFetchFailed)
        assertEquals(listOf("smile", "heart"), Emoji.emojis.values.map { it.id })
        setting("Эмодзи", true) {
            TestHost.run("key 84", "tick", "type Hi ")
            // Finds where the heart is drawn; the two fields after "text:" are its x and y, and
            // the click lands 2 pixels inside.
            val (x, y) = TestHost.run("render").first { it.startsWith("text:") && it.endsWith("♥") }.split(" ").drop(1)
            TestHost.run("click ${x.toInt() + 2} ${y.toInt() + 2} 0")
            // The field already held "Hi ", so the click appends the symbol.
            assertEquals("Hi ♥", (client.field_1755 as class_408).field_2382.method_1882())
        }
    }

    @Test
    fun `the outgoing filter turns emoji symbols in a sent message into their keys`() {
        firstFetchFailed
        assertEquals(listOf("chat-out: Привет :smile:!"), TestHost.run("key 84", "tick", "type Привет ☺!", "key 257").filter { it.startsWith("chat-out") })
    }

    @Test
    fun `joining another server clears the chat, unless it is kept`() {
        val hud = client.field_1705.method_1743()
        TestHost.run("chat строка")
        // With the keep setting on, the line survives the rejoin; after the setting is restored,
        // the next rejoin empties the list.
        setting("Сохранение чата", true) { joinQuietly("play") }
        assertEquals("строка", hud.field_2061[0].comp_893().string)
        joinQuietly("play")
        assertEquals(0, hud.field_2061.size)
    }

    @Test
    fun `with the longer chat on, the chat keeps as many lines as the slider says, else 100`() {
        val hud = client.field_1705.method_1743()
        TestHost.run(*Array(300) { "chat строка $it" })
        // With the settings as the test starts, 300 messages leave 250 in both lists.
        assertEquals(250 to 250, hud.field_2064.size to hud.field_2061.size)
        // A slider value of 0 falls back to 100, and the next message trims both lists to that.
        setting("История чата", 0) { TestHost.run("chat ещё") }
        assertEquals(100 to 100, hud.field_2064.size to hud.field_2061.size)
    }
}
