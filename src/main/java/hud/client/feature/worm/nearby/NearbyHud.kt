/*
 * HUD element, visible from creation, that adds a text line each tick showing how many worms
 * WormCounter holds.
 */
package hud.client.feature.worm.nearby

import hud.ui.base.HudElement
import mod.client.render.node.style.style as bind
import worms.client.feature.counter.WormCounter

object NearbyHud : HudElement() {
    init {
        isVisible = true

        bind {
            onTick {
                addText("Червей рядом: §6${WormCounter.worms.count()}")
            }
        }
    }
}
