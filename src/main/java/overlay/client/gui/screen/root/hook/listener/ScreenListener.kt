/*
 * Connects a game screen's Fabric screen events to a widget tree rooted at this listener.
 * Construction registers render, input, tick and resize callbacks on the given screen, then builds
 * the tree. Input callbacks pass the tracked cursor position to the tree's handlers and block the
 * screen's own handling when a handler reports the event consumed. The companion posts a
 * ScreenInitEvent after each screen init, and onScreen and its aliases run a block with the
 * event's listener for screens matching a predicate.
 */
package overlay.client.gui.screen.root.hook.listener

import mainmod.common.core.mod.fabric.entry.GsonModInitializer
import events.core.bus.dispatch.system.impl.registry.EventBus
import client.util.math.geometry.point.Point
import input.client.state.window.metrics.mouse.tracker.ScreenMetrics
import layout.widgets.box.adaptive.factory.impl.AdaptiveBox
import lifecycle.screen.init.event.model.impl.ScreenInitEvent
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents
import net.minecraft.class_437
import events.core.bus.dispatch.system.impl.registry.post
import brinebex.extra.api.ScreenExtraEvents
import widgets.core.tree.node.container.root.RootWidget

open class ScreenListener(open val screen: class_437) : RootWidget() {

    init {
        // A resize reruns onInit, so a new box is built from the current ScreenMetrics.windowSize.
        ScreenExtraEvents.of(screen).resize.register(ScreenExtraEvents.Resize { _, _, _ -> onInit() })
        // Widgets draw after the screen's own rendering, so they appear on top; a null graphics
        // argument throws here.
        ScreenEvents.afterRender(screen).register(ScreenEvents.AfterRender { _, graphics, _, _, delta ->
            render(graphics!!, delta)
        })
        // The allow* callbacks return false to stop vanilla handling once the widget tree consumed the input;
        // mouse input uses the tracked cursor position instead of the event coordinates.
        ScreenMouseEvents.allowMouseClick(screen).register(ScreenMouseEvents.AllowMouseClick { _, _, _, button ->
            !handleMouseClick(Point.of(ScreenMetrics.mousePosition), button)
        })
        ScreenMouseEvents.allowMouseRelease(screen).register(ScreenMouseEvents.AllowMouseRelease { _, _, _, button ->
            !handleMouseRelease(Point.of(ScreenMetrics.mousePosition), button)
        })
        // The handler takes vertical before horizontal, so a plain wheel step of horizontal 0.0,
        // vertical -1.0 arrives as (point, -1.0, 0.0).
        ScreenMouseEvents.allowMouseScroll(screen).register(ScreenMouseEvents.AllowMouseScroll { _, _, _, horizontal, vertical ->
            !handleMouseScroll(Point.of(ScreenMetrics.mousePosition), vertical, horizontal)
        })
        ScreenKeyboardEvents.allowKeyPress(screen).register(ScreenKeyboardEvents.AllowKeyPress { _, key, _, _ ->
            !handleKeyPress(key)
        })
        ScreenKeyboardEvents.allowKeyRelease(screen).register(ScreenKeyboardEvents.AllowKeyRelease { _, key, _, _ ->
            !handleKeyRelease(key)
        })
        // Argument order is swapped here too: the character comes first, then the code point.
        ScreenExtraEvents.of(screen).allowTypeChar.register(ScreenExtraEvents.AllowTypeChar { _, codePoint, chr ->
            !handleCharTyped(chr, codePoint)
        })
        ScreenEvents.beforeTick(screen).register(ScreenEvents.BeforeTick { tick() })
        // Builds the initial tree once every callback is registered.
        onInit()
    }

    fun currentScreen() = screen

    /** Puts the node on the screen's tree. */
    fun setLayout(node: mod.client.render.node.base.core.Node) = addChild(node)

    override fun onInit() {
        addChild(AdaptiveBox.create(ScreenMetrics.windowSize))
        super.onInit()
    }

    companion object {
        /**
         * Each call adds another AFTER_INIT callback, so calling this twice posts every
         * ScreenInitEvent twice.
         */
        fun init(unused: GsonModInitializer) {
            ScreenEvents.AFTER_INIT.register(ScreenEvents.AfterInit { _, screen, _, _ ->
                post(ScreenInitEvent(screen!!))
            })
        }

        fun onScreen(
            predicate: (class_437) -> Boolean,
            block: (ScreenListener) -> Unit,
        ) {
            // Each call adds its own bus handler, so the predicate is tested for every
            // ScreenInitEvent posted.
            EventBus.on<ScreenInitEvent> {
                if (predicate(screen)) block(listener)
            }
        }

        /** [onScreen] with the listener as the block's receiver. */
        fun subscribe(predicate: (class_437) -> Boolean, block: ScreenListener.() -> Unit) = onScreen(predicate, block)
        /**
         * Same behaviour as onScreen.
         */
        fun filter(predicate: (class_437) -> Boolean, block: (ScreenListener) -> Unit) = onScreen(predicate, block)
    }
}
