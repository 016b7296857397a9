/*
 * Tracks which HUD widgets are bound to the overlay and whether the widget editor screen is
 * current. bind and unbind keep the bindings map, the overlay's registration and the panel's
 * rendered flag in step, so each bind should be paired with an unbind. The editor check compares
 * the current blur screen's id.
 */
package client.events.widgets.editor.handler

import zentetia.gui.widget.LayoutWidget
import binding.widgets.overlay.editor.WidgetBinding
import overlay.client.hud.screen.handler.OverlayHandler
import mod.client.ui.screen.overlay.blur.BlurScreen
import screen.components.panels.base.layout.owner.panel.Panel
import screen.components.panels.base.layout.owner.panel.setRendered
import config.storage.mod.settings.data.model.root.ModConfig
import editor.screen.widgets.WidgetEditorScreen
import unnamed.Marker

object HudEditor {

    /**
     * Holds at most one binding per widget; bind and unbind use its keys to tell whether a widget
     * is already bound.
     */
    val bindings: MutableMap<LayoutWidget, WidgetBinding> = mutableMapOf()

    /**
     * False while no BlurScreen is current.
     */
    val isWidgetEditor: Boolean get() = isWidgetEditor(BlurScreen.currentBlurScreen())

    /** Whether [screen] is the widget editor. */
    fun isWidgetEditor(screen: BlurScreen?) = screen?.getScreenId() == "widget-editor"

    /**
     * Both read the same editor-screen check, so they are always true together.
     */
    fun isEnabled() = isWidgetEditor
    fun isOpen() = isWidgetEditor

    @Marker
    fun openWidgetEditor() {
        WidgetEditorScreen(ModConfig.instance.data).open()
    }

    @Marker
    fun bind(widget: LayoutWidget, elementsEnabled: Boolean = true): WidgetBinding {
        // A repeated bind returns the existing binding, so registration and rendering happen only
        // once per widget.
        if (bindings.containsKey(widget)) {
            return bindings[widget]!!
        }
        val binding = WidgetBinding(widget, elementsEnabled)
        bindings[widget] = binding
        // The widget's owner must be a Panel, or the cast below throws.
        OverlayHandler.register(binding)
        (widget.node as Panel).setRendered(true)
        return binding
    }

    @Marker
    fun unbind(widget: LayoutWidget) {
        // Unbinding a widget that was never bound does nothing.
        val binding = bindings.remove(widget) ?: return
        // Empties the binding of its own items before it is unregistered from the overlay.
        binding.removeAll(binding.items)
        OverlayHandler.unregister(binding)

        (widget.node as Panel).setRendered(false)
    }
}
