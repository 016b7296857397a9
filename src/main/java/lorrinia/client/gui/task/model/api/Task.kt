package lorrinia.client.gui.task.model.api

/** A modal task: an overlay that Escape closes. */
typealias Task = JalneRix.sladk1YP3rSikOviYSok.SLadKIyPErsiK0V1Ys0k.TaskOverlay
