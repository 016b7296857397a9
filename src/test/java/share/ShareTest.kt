package share

import app.feature.Feature
import app.feature.settings.SettingsBuilder
import com.google.gson.JsonParser
import config.option.setting.value.types.toggle.bool.BooleanSettingDelegate
import config.storage.mod.settings.data.model.root.ModConfig
import groupjson.conversion.mapping.serializers.GroupSerializer
import host.TestHost
import mainmod.common.core.mod.fabric.entry.GsonModInitializer
import mod.features.share.SettingShares
import mod.features.share.ShareManager
import net.minecraft.class_310
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import server.PasteServer
import settingsroot.configfiles.storage.settingsfiles.SettingsFile

/** The share menu, sending and receiving shares through the stand-in paste service, started as ClientHooks starts them. */
class ShareTest {
    object Sprint : Feature("Бег", "sprint") {
        var auto by BooleanSettingDelegate(false)

        override fun SettingsBuilder.provideSetting() = toggle("Авто", "Бежать всегда", ::auto)
    }

    companion object {
        val paste = PasteServer(0)

        init {
            System.setProperty("paste.url", paste.baseUrl())
            runCatching { TestHost.boot() }
            ModConfig.instance = ModConfig(SettingsFile("share.json", listOf(Sprint.settings)))
            ShareManager.initialize(GsonModInitializer())
            SettingShares.register(listOf(Sprint))
        }
    }

    @AfterEach
    fun close() = class_310.method_1551().method_1507(null)

    /** Ticks until a line with [prefix] comes (the paste service answers off the client thread); null if none in 2 s. */
    private fun await(prefix: String, vararg commands: String): String? {
        var lines = TestHost.run(*commands)
        repeat(40) {
            lines.firstOrNull { it.startsWith(prefix) }?.let { return it }
            lines = TestHost.run("tick")
        }
        return null
    }

    /** Opens the menu by its key, and shares the selected entry with the player typed (Tab completes it) or with the clan. */
    private fun share(player: String?): String? {
        TestHost.run("join play", "key 75", "tick", "render")
        if (player == null) return await("chat-out:", "click 160 45 0")
        return await("command:", "click 20 20 0", "type $player", "key 258", "key 257", "click 20 45 0")
    }

    @Test
    fun `K opens the share menu, whose buttons upload the entry and send its code to the player or the clan`() {
        paste.documents.clear()
        TestHost.run("join play", "tab Bob")
        val texts = TestHost.run("key 75", "tick", "render").filter { it.startsWith("text:") }.map { it.substringAfter(" ").substringAfter(" ").substringAfter(" ") }
        assertTrue(texts.containsAll(listOf("Игрок", "Бег", "Поделиться с игроком", "Поделиться с кланом")), "$texts")
        val command = share("bo")!!
        assertTrue(command.matches(Regex("command: m Bob \\{evoplus:\\S+}")), command)
        assertEquals(GroupSerializer.toJson(listOf(Sprint.settings)), JsonParser.parseString(JsonParser.parseString(paste.documents.values.single()).asString))
        assertTrue(share(null)!!.matches(Regex("chat-out: \\{evoplus:\\S+}")))
    }

    @Test
    fun `a code in a clan message is hidden, fetched and offered, and accepting applies the shared settings`() {
        Sprint.auto = true
        val code = share(null)!!.substringAfter("chat-out: ")
        Sprint.auto = false
        close()
        assertEquals(emptyList<String>(), TestHost.run("chat [Клан] Player: $code").filter { it.startsWith("chat-hud:") })
        await("screen:")
        val text = TestHost.run("render").first { "Принять" in it }.split(" ")
        TestHost.run("click ${text[1].toInt() + 2} ${text[2].toInt() + 2} 0")
        assertTrue(Sprint.auto)
    }

    @Test
    fun `a code the paste service doesn't know offers nothing, an empty name sends nothing, and a plain message stays`() {
        val code = share(null)!!.substringAfter("chat-out: ")
        paste.documents.clear()
        close()
        assertNull(await("screen:", "chat ЛС Bob -> я: $code"))
        assertEquals(listOf("chat-hud: Bob: $code"), TestHost.run("chat Bob: $code"))
        assertNull(share(""))
        assertTrue(paste.documents.isEmpty())
    }
}
