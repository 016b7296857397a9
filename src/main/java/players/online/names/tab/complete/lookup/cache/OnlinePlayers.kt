package players.online.names.tab.complete.lookup.cache

import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess

/** The players online, as the tab list holds them. */
object OnlinePlayers {
    /** The names of the online players that start with [prefix], case ignored. */
    fun tagsOf(prefix: String): List<String> = ClientAccess.getClient().method_1562()?.method_2880().orEmpty()
        .map { it.method_2966().name }.filter { it.startsWith(prefix, ignoreCase = true) }
}
