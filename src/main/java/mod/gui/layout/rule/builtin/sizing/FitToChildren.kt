/*
 * Keeps a component sized around its children. On each render event and each layout change it
 * takes the largest scaled child width and the largest scaled child height. It adds the indent on
 * both sides and writes the result to the fixed axes only. Width and height are maxed separately,
 * so they can come from different children. Only direct children are measured.
 */
package mod.gui.layout.rule.builtin.sizing

import ui.math.Indent

import mod.client.render.node.rule.RuleRegistry

import ui.math.indent

import renderroot.drawing.pipeline.frames.hooks.renderevents.RenderEvent

import uicore.view.tree.component.base.types.Component

import mod.client.render.node.event.LayoutChangeEvent

import unnamed.Marker;

/**
 * With both flags false the condition below never holds, so the rule measures the children but
 * never changes the node.
 */
class FitToChildren<N: Component> @Marker constructor(
    val fixWidth: Boolean = false,
    val fixHeight: Boolean = false,
    val indent: Indent = Indent.zero()
): RuleRegistry<N>() {
        
        /**
         * Both events run the same fit, so the size follows the children during drawing and after
         * any layout change.
         */
        init {
        
                register<RenderEvent> { fitToChildren() }
                register<LayoutChangeEvent> { fitToChildren() }
        }
        
        /* Resizes the node to its largest scaled child plus the indent on both sides */
        @Marker
        fun N.fitToChildren() {
        
                // With no children both maxima stay zero, so each fixed axis shrinks to twice its
                // indent.
                var maxWidth = 0.0
                var maxHeight = 0.0
                // A child's scale multiplies its size, so a child 30 by 10 at scale 0.5 counts as
                // 15 by 5.
                children().forEach { component ->
                
                        maxWidth = maxOf(component.size.x * component.scale.x, maxWidth)
                        maxHeight = maxOf(component.size.y * component.scale.y, maxHeight)
                }
                // For example, a child 50 wide at scale 2 with an x indent of 5 gives a width of
                // 110.
                maxWidth += indent.x * 2.0
                maxHeight += indent.y * 2.0
                
                // Skipping unchanged sizes avoids a resize on every render event; axes that are
                // not fixed keep their current size.
                if ((fixWidth && maxWidth != size.x) || (fixHeight && maxHeight != size.y))
                        size = indent(
                                if (fixWidth) maxWidth else size.x,
                                if (fixHeight) maxHeight else size.y
                        )
        }
}
