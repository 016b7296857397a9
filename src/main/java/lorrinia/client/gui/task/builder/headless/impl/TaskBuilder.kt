/*
 * start only registers this overlay with OverlayHandler and returns what register returns.
 */
package lorrinia.client.gui.task.builder.headless.impl

import JalneRix.sladk1YP3rSikOviYSok.SLadKIyPErsiK0V1Ys0k.TaskOverlay
import overlay.client.hud.screen.handler.OverlayHandler

/** A task with no screen to host it: [start] shows it on the HUD overlay. */
class TaskBuilder : TaskOverlay() {
    fun start() = OverlayHandler.register(this)
}
