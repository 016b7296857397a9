package ui.navigation.requests.exit.widgets.closing.actions

import actions.client.screen.action.api.type.Action

import widgets.api.core.base.elements.abstracts.AbstractWidget

import unnamed.Marker

/**
 * Запрос на выход из виджета
 */
class ExitRequest @Marker constructor(@get:Marker val context: AbstractWidget) : Action
