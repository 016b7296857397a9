/*
 * Tests the mod's start, using spawned processes that each get their own folder and the booted
 * in-process host. The test helper reads the top-level group ids of the written settings file. Dev
 * mode changes which groups are written. The last test checks the module list for duplicates, for
 * order, and that each module's listeners are on the bus.
 */
package start

import app.feature.Feature
import com.google.gson.JsonParser
import events.core.bus.dispatch.system.impl.registry.EventBus
import host.TestHost
import modulemanager.common.core.mod.module.impl.manager.ModuleManager
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.nio.file.Files

class StartTest {
    /**
     * Returns the group ids in the order the file lists them.
     */
    private fun groups(dir: java.nio.file.Path) =
        JsonParser.parseString(Files.readString(dir.resolve("evo-plus/settings.json"))).asJsonObject.keySet().toList()

    @Test
    fun `the start loads the mod through fabric mod json, runs tick, render and quit, and writes the settings files`() {
        val dir = TestHost.freshDir("start")
        // A global booster chat line makes the auto-thanks send a "thx" command.
        val out = TestHost.spawn(dir, "tick", "render", "join play", "tick 2", "chat Steve активировал глобальный бустер", "render")
        assertTrue("command: thx" in out, out.toString())
        assertTrue(out.any { it.startsWith("text: ") })
        assertTrue(Files.exists(dir.resolve("evo-plus/selector.json")))
        val groups = groups(dir)
        // Without the dev property no dev group is written, while the main modules are.
        assertTrue("dev" !in groups && groups.containsAll(listOf("alchemy", "staff", "misc", "chat", "hud")), groups.toString())
    }

    @Test
    fun `dev mode adds the dev module first`() {
        val dir = TestHost.freshDir("dev")
        TestHost.spawn(dir, listOf("-Devo-plus-dev=true"), "tick")
        assertEquals("dev", groups(dir).first())
    }

    @Test
    fun `every module is started once, in the list's order, with its listeners on the bus`() {
        TestHost.boot()
        val modules = ModuleManager.modules
        assertEquals(modules.size, modules.toSet().size)
        assertTrue(modules.indexOf(feature("alchemy")) < modules.indexOf(feature("staff")))
        // Each listener must be in the bus's list for its type; a type missing from the bus throws
        // at the !!.
        modules.forEach { module -> module.listeners.forEach { assertTrue(it in EventBus.listeners[it.type]!!, module.id) } }
        // More than ten listeners in total.
        assertTrue(modules.sumOf { it.listeners.size } > 10)
    }

    private fun feature(id: String): Feature = ModuleManager.modules.first { it.id == id }
}
