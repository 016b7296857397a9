/*
 * Runs a setup block on a stat and returns that same stat, so registration can be chained.
 */
package mod.feature.stats.registry

import statbase.display.hud.items.icon.core.ItemBasedStat

/** Sets up a HUD stat: the block adds its listeners. */
object StatRegistry {
    fun <S : ItemBasedStat> register(stat: S, block: S.() -> Unit) = stat.apply(block)
}
