package ui.navigation.requests.exit.widgets.closing.actions

import api.dispatch.core.contracts.types.action.Action

import gui.widget.base.components.layout.model.AbstractWidget

import unnamed.Marker

/**
 * Запрос на выход из виджета
 */
class ExitRequest @Marker constructor(@get:Marker val context: AbstractWidget) : Action
