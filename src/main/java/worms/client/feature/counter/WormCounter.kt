/*
 * Lists the class_1614 entities within a sphere around the player, worked out again on every read.
 * The result is a lazy sequence, so the distance filter runs only as a caller walks it.
 */
package worms.client.feature.counter

import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess
import net.minecraft.class_1614

/** The worms (silverfish) within [RADIUS] blocks of the player, as the world holds them now. */
object WormCounter {
    const val RADIUS = 8.0

    val worms: Sequence<class_1614>
        get() {
            val player = ClientAccess.getPlayer() ?: return emptySequence()
            val world = ClientAccess.world() ?: return emptySequence()
            return world.method_18112().asSequence().filterIsInstance<class_1614>().filter {
                val dx = it.method_23317() - player.method_23317()
                val dy = it.method_23318() - player.method_23318()
                val dz = it.method_23321() - player.method_23321()
                // Squared distances are compared, so no square root is needed: RADIUS 8 gives 64,
                // and an entity at offsets 4, 4, 4 (48) counts.
                dx * dx + dy * dy + dz * dz <= RADIUS * RADIUS
            }
        }
}
