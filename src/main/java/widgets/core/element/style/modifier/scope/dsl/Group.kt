package widgets.core.element.style.modifier.scope.dsl

import graphics.element.image.texture.Texture
import styling.api.modifier.Style

/** Sets the icon's handlers. */
fun Texture.group(block: Style.Modifier.() -> Unit) = Style.Modifier(this).block()
