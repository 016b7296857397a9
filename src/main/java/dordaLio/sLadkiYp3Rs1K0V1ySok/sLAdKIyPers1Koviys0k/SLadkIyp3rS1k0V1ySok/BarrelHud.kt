/*
 * Activates a HUD element at creation; on each tick it rescans barrels and shows the estimated
 * size of the tracker's registry.
 */
package dordaLio.sLadkiYp3Rs1K0V1ySok.sLAdKIyPers1Koviys0k.SLadkIyp3rS1k0V1ySok

import hud.ui.base.HudElement

import tracking.world.scan.block.container.barrel.cache.BarrelTracker

import mod.client.render.node.style.style

object BarrelHud : HudElement() {

    init {
        setActive(true)
        style {
            // Refreshes the nearby barrel count on every tick
            tick {
                // The scan comes first so the count read next reflects this tick's scan.
                BarrelTracker.scan()
                text("Бочек рядом: §6" + BarrelTracker.registry.all().estimatedSize())
            }
        }
    }

}
