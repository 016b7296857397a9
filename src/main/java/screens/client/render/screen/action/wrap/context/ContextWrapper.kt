/*
 * Action that only holds a BlurScreen as its context and adds no behaviour.
 */
package screens.client.render.screen.action.wrap.context

import actions.client.screen.action.api.type.Action
import mod.client.ui.screen.overlay.blur.BlurScreen

class ContextWrapper(val context: BlurScreen) : Action
