/*
 * Rescans the cube of blocks around the player and records every barrel in a cache keyed by
 * position. The cache is cleared before the world and player are checked, so it is left empty when
 * either is missing and never keeps barrels from an earlier scan.
 */
package tracking.world.scan.block.container.barrel.cache

import com.github.benmanes.caffeine.cache.Cache
import com.github.benmanes.caffeine.cache.Caffeine
import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_2680
import kotlin.math.floor

/** The barrels within [RADIUS] blocks of the player, found again by [scan] on each tick of the barrel widget while it shows. */
object BarrelTracker {
    const val RADIUS = 8
    val registry = Registry()

    fun scan() {
        val cache = registry.all()
        cache.invalidateAll()
        val world = ClientAccess.world() ?: return
        val player = ClientAccess.getPlayer() ?: return
        // The coordinates are floored, not truncated, so a player at x -0.5 is at block -1.
        val (x, y, z) = Triple(floor(player.method_23317()).toInt(), floor(player.method_23318()).toInt(), floor(player.method_23321()).toInt())
        // With RADIUS 8 each side spans 17 blocks, so one scan reads 17 × 17 × 17 = 4913 block
        // states.
        for (dx in -RADIUS..RADIUS) for (dy in -RADIUS..RADIUS) for (dz in -RADIUS..RADIUS) {
            val pos = class_2338(x + dx, y + dy, z + dz)
            val state = world.method_8320(pos)
            if (state.method_26204() == class_2246.field_16328) cache.put(pos, state)
        }
    }

    /** The barrels found, by position. */
    class Registry {
        private val barrels: Cache<class_2338, class_2680> = Caffeine.newBuilder().build()

        fun all() = barrels
    }
}
