package screen.helper.input.chat.check

import kotlin.Unit

import net.minecraft.class_408
import net.minecraft.class_437

import widgets.api.core.base.elements.abstracts.AbstractWidget

import unnamed.Marker

/**
 * Returns true if the requested screen is a ChatScreen.
 * Will also return true for any screen whose class name is exactly "ChatScreen".
 */
@Marker fun isChatScreen(screen: class_437?) =
    screen is class_408 || screen?.javaClass?.simpleName == "ChatScreen"

/**
 * Creates an instance of AbstractWidget, and applies the passed function to it.
 * Then returns the initialized instance.
 *
 * @param id The ID of the widget.
 * @param disabled Whether the widget is disabled.
 * @param block The function to apply to the instance. No-op by default.
 * @return An AbstractWidget.
 */
@Marker fun createAbstractWidget(
    id: String,
    disabled: Boolean = false,
    block: AbstractWidget.() -> Unit = {}
) = AbstractWidget(id, disabled).apply(block)

/**
 * Returns true if the passed screen requires text inputs.
 * Screens without a widget fall back to the chat screen check.
 */
@Marker fun acceptsTextInput(screen: class_437?) =
    (screen as? AbstractWidget.ScreenImpl)?.widget
        ?.wantsTextInput ?: isChatScreen(screen)
