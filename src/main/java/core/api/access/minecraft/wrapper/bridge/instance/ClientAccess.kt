/*
 * Reads the running game client and its current player, world, screen, window, mouse and text
 * renderer. Every accessor fetches the client singleton again, so values are read at call time and
 * never cached. ClientAccess holds the functions, GameClient wraps them as properties, and the
 * aliases give both types other names.
 */
package core.api.access.minecraft.wrapper.bridge.instance

import net.minecraft.class_1041
import net.minecraft.class_310
import net.minecraft.class_312
import net.minecraft.class_327
import net.minecraft.class_437
import net.minecraft.class_638
import net.minecraft.class_746

/** The running game client and what it holds now: player, world, open screen, window and mouse. */
class ClientAccess {
    companion object {
        /** For Java callers: `ClientAccess.INSTANCE.getClient()`. */
        @JvmField val INSTANCE = this

        fun getClient(): class_310 = class_310.method_1551()
        fun client() = getClient()
        /**
         * Nullable, so callers check the result or use isInGame.
         */
        fun getPlayer(): class_746? = getClient().field_1724
        fun player() = getPlayer()
        fun world(): class_638? = getClient().field_1687
        fun currentWorld() = world()
        fun currentScreen(): class_437? = getClient().field_1755
        fun window(): class_1041 = getClient().method_22683()
        fun mouse(): class_312 = getClient().field_1729

        /** In a world, with a player. */
        fun isInGame() = getPlayer() != null && world() != null
    }
}

/** The same access as properties: `GameClient.player`. */
object GameClient {
    val client get() = ClientAccess.getClient()
    val player get() = ClientAccess.getPlayer()
    val textRenderer: class_327 get() = client.field_1772
}

/**
 * Plain alternative names; they add no behaviour.
 */
typealias ClientHolder = ClientAccess
typealias GameAccess = GameClient
typealias MinecraftHolder = GameClient
