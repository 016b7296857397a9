/*
 * Builds tasks either as an overlay attached to a screen host or headless when no screen is
 * current. The host is the current blur screen if there is one, otherwise a new ScreenTaskHost
 * wrapping the screen. Headless tasks are started right after configuration, while overlay tasks
 * are only handed to the host.
 */
package lorrinia.client.gui.screen.task.api

import net.minecraft.class_437

import mod.client.ui.screen.overlay.blur.BlurScreen

import lorrinia.client.gui.screen.state.holder.api.ScreenHolder

import lorrinia.client.gui.screen.task.host.impl.ScreenTaskHost

import lorrinia.client.gui.task.builder.headless.impl.TaskBuilder

import lorrinia.client.gui.task.model.api.Task

import JalneRix.sladk1YP3rSikOviYSok.SLadKIyPErsiK0V1Ys0k.TaskOverlay

object ScreenTasks {
	fun createHeadless(
		block: Task.() -> Unit
	): Task {
		val builder = TaskBuilder()
		// The block configures the builder before start, so the settings are in place when it
		// starts.
		block(builder)
		builder.start()
		return builder
	}

	fun closeActive() {
		(BlurScreen.currentBlurScreen()?.activeTasks()?.filterIsInstance<Task>()?.firstOrNull())?.close()
	}

	fun createTask(block: Task.() -> Unit): Task {
		val current = ScreenHolder.currentScreen()
		return current?.let { createTask(it, block) } ?: createHeadless(block)
	}

	fun createTask(screen: class_437, block: Task.() -> Unit): Task {
		val host = BlurScreen.currentBlurScreen() ?: ScreenTaskHost(screen)
		val handle = TaskOverlay()
		block(handle)
		host.addTasks(handle)
		return handle
	}
}
