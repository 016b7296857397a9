package app.ui.widget.texture

import mod.client.render.node.widget.TextureNode
import net.minecraft.class_2960

/** A texture node whose texture the block sets (the missing texture until then). */
fun texture(block: TextureNode.() -> Unit) = TextureNode(class_2960.method_60655("minecraft", "missingno")).apply(block)
