/*
 * Hosts a UiElement inside its own game screen and forwards that screen's callbacks to the
 * element. Opening goes through the client, and the inner ScreenImpl then routes drawing, ticking,
 * input, resizing and removal back to the enclosing element. Input is offered to the element's
 * handlers first, and the base screen only sees what they leave unhandled. Closing and removal are
 * announced as CloseRequest and ScreenRemoved events on the element's event bus, and a listener
 * can cancel a close.
 */
package mod.client.ui.screen.overlay.blur

import screens.client.render.screen.action.wrap.context.ContextWrapper

import observable.property.factory.delegate.create.ObservableFloatFactory

import mod.client.ui.component.base.element.UiElement

import mod.client.render.effect.blur.shader.draw.BlurRenderer

import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess

import mod.common.event.bus.core.api.access.EventBuses

import mod.client.ui.layout.geometry.bounds.Bounds

import mod.common.math.vector.point.Vec

import mod.client.ui.event.screen.lifecycle.removal.ScreenRemoved

import mod.client.render.node.style.on

import ui.navigation.requests.exit.widgets.closing.actions.ExitRequest

import screen.window.frame.widget.control.events.close.CloseRequest

import unnamed.Marker

import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_437

import org.lwjgl.glfw.GLFW

/**
 * Element that is shown as its own screen and drawn over a blurred background.
 */
open class BlurScreen(
    private val id: String,
    var enabled: Boolean = false,
) : UiElement() {
    /**
     * One screen instance per element, created with it; closeIfOpen and currentBlurScreen rely on
     * this exact instance.
     */
    val screen: ScreenImpl = ScreenImpl()
    /**
     * Masks only the base screen's results for key press, key release and typed characters; mouse
     * results and the element's own handlers ignore it.
     */
    var consumeInput: Boolean = true
    var closeOnEsc: Boolean = true

    /**
     * Strength passed to BlurRenderer on every frame; starts at 0.
     */
    var blur: Float by ObservableFloatFactory.observableFloat(this, 0.0f)

    @Marker
    fun openIfNoScreen() {
        // Never replaces a screen that is already shown.
        if (ClientAccess.currentScreen() == null) {
            openScreen()
        }
    }

    @Marker
    fun openScreen() {
        // When the client is null, nothing opens.
        ClientAccess.client()?.method_1507(screen)
    }

    fun open() = openScreen()

    /** Leaving the screen posts an [ExitRequest] to each of its elements, topmost first. */
    protected fun exitOnRemove() = on<ScreenRemoved> { topFirst().forEach { it.post(ExitRequest(this@BlurScreen)) } }

    @Marker
    fun closeIfOpen() {
        // Identity check, so another BlurScreen's screen, or any other screen, is left open.
        if (ClientAccess.currentScreen() === screen) {
            screen.method_25419()
        }
    }

    @Marker
    fun getScreenId(): String {
        return id
    }

    /** Stretches this element over the whole game window before the usual initialisation. */
    @Marker
    override fun initBackground() {
        setBounds(Bounds.ofWindow(ClientAccess.window()))
        super.initBackground()
    }

    companion object {
        @Marker
        fun currentBlurScreen(): BlurScreen? {
            // Any current screen that is not a ScreenImpl yields null.
            return (ClientAccess.currentScreen() as? ScreenImpl)?.blurScreen()
        }
    }

    /**
     * The title text is built from the id when the screen is constructed.
     */
    inner class ScreenImpl : class_437(class_2561.method_30163(getScreenId())) {
        @Marker
        fun blurScreen(): BlurScreen = this@BlurScreen

        @Marker
        override fun method_25419() {
            val event = CloseRequest(this@BlurScreen)
            EventBuses.of(this@BlurScreen).post(event)
            // One cancelling listener is enough to keep the screen open.
            if (!event.isCancelled()) {
                super.method_25419()
            }
        }

        @Marker
        public override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
            // Blur is drawn first so the element renders on top of it; mouse coordinates are not
            // used here.
            BlurRenderer.render(context, blur)
            render(context, delta)
        }

        @Marker
        public override fun method_25393() {
            tick()
        }

        @Marker
        public override fun method_49589() {
            EventBuses.of(this@BlurScreen).post(ContextWrapper(this@BlurScreen))
        }

        @Marker
        public override fun method_25401(mouseX: Double, mouseY: Double, horizontalAmount: Double, verticalAmount: Double): Boolean {
            // The element receives the vertical amount before the horizontal one, the reverse of
            // this method's parameters.
            if (mouseScrolled(
                    Vec.of(mouseX, mouseY),
                    verticalAmount,
                    horizontalAmount,
                )
            ) {
                return true
            }
            return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount)
        }

        @Marker
        public override fun method_25432() {
            // exitOnRemove turns this event into ExitRequests.
            EventBuses.of(this@BlurScreen).post(ScreenRemoved(this@BlurScreen))
        }

        @Marker
        public override fun method_25404(keyCode: Int, scanCode: Int, modifiers: Int): Boolean {
            if (keyPressed(keyCode)) {
                return true
            }
            val result = super.method_25404(keyCode, scanCode, modifiers)
            // Example: Escape, base screen returns true, closeOnEsc true, consumeInput false gives
            // true, so Escape stays handled even when input is not consumed.
            if (result && keyCode == GLFW.GLFW_KEY_ESCAPE && method_25422()) {
                return true
            }
            // Example: base screen returns true with consumeInput false gives false.
            return result && consumeInput
        }

        @Marker
        public override fun method_16803(keyCode: Int, scanCode: Int, modifiers: Int): Boolean {
            if (keyReleased(keyCode)) {
                return true
            }
            val result = super.method_16803(keyCode, scanCode, modifiers)
            return result && consumeInput
        }

        @Marker
        public override fun method_25402(mouseX: Double, mouseY: Double, button: Int): Boolean {
            if (mouseClicked(
                    Vec.of(mouseX, mouseY),
                    button,
                )
            ) {
                return true
            }
            return super.method_25402(mouseX, mouseY, button)
        }

        @Marker
        public override fun method_25406(mouseX: Double, mouseY: Double, button: Int): Boolean {
            if (mouseReleased(
                    Vec.of(mouseX, mouseY),
                    button,
                )
            ) {
                return true
            }
            return super.method_25406(mouseX, mouseY, button)
        }

        @Marker
        public override fun method_25400(chr: Char, modifiers: Int): Boolean {
            // Modifiers are not forwarded; the element always receives 0.
            if (charTyped(chr, 0)) {
                return true
            }
            val result = super.method_25400(chr, modifiers)
            return result && consumeInput
        }

        @Marker
        public override fun method_25410(client: class_310, width: Int, height: Int) {
            // Bounds are recomputed for the new window size before the base screen resizes.
            initBackground()
            super.method_25410(client, width, height)
        }

        @Marker
        public override fun method_25422(): Boolean {
            return closeOnEsc
        }

        @Marker
        public override fun method_25426() {
            initBackground()
        }
    }
}
