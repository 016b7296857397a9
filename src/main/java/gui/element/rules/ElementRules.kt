/*
 * Gathers event handlers for an element through a builder block that runs when the element is
 * constructed. Each Modifier function adds a Rule to a set in ruleMap(), keyed by the event class,
 * and creates that set on first use. Hash sets keep one copy when the same rule instance is added
 * twice under a key.
 */
package gui.element.rules

import input.device.mouse.handler.screen.interaction.event.MouseEvent as MouseInput

import mod.client.render.node.event.Drag

import mod.client.render.node.rule.BaseElement

import mod.client.render.node.rule.Rule

import mod.client.render.node.event.Release

import renderroot.drawing.pipeline.frames.hooks.renderevents.RenderEvent

import animation.client.event.PostTransformEvent

import MeldeLin.tellaLix.SladK1yPeRs1KoV1YS0K.ClickPosition

import ui.framework.core.components.input.events.types.HoverEvent

import mod.client.render.node.event.LongRule

import mod.client.render.node.event.Scroll

import mod.client.render.node.event.ElseRule

import mod.client.render.node.event.IfRule

import mod.client.render.node.event.Gesture

import graph.tree.nodes.events.routing.handlers.node.EventNode

import mod.client.render.node.base.core.Element

import mod.client.render.node.event.Resize

import input.device.mouse.handler.screen.interaction.event.MouseEvent as PointerEvent

import unnamed.Marker

@Marker
class ElementRules<N : Element> @Marker constructor(block: Modifier.() -> Unit) : BaseElement<N>() {
  // Each function files its block under the event class it handles.
  inner class Modifier @Marker constructor() {
    @Marker
    fun pointerEvent(block: Rule<N, PointerEvent>) {
      // getOrPut makes the empty set only for the first pointer rule; later calls add to that same
      // set.
      ruleMap().getOrPut(PointerEvent::class) { hashSetOf() }.add(block)
    }

    @Marker
    fun scroll(block: Rule<N, Scroll>) {
      ruleMap().getOrPut(Scroll::class) { hashSetOf() }.add(block)
    }

    @Marker
    fun elseRule(block: Rule<N, ElseRule>) {
      ruleMap().getOrPut(ElseRule::class) { hashSetOf() }.add(block)
    }

    @Marker
    fun release(block: Rule<N, Release>) {
      ruleMap().getOrPut(Release::class) { hashSetOf() }.add(block)
    }

    @Marker
    fun renderEvent(block: Rule<N, RenderEvent>) {
      ruleMap().getOrPut(RenderEvent::class) { hashSetOf() }.add(block)
    }

    @Marker
    fun drag(block: Rule<N, Drag>) {
      ruleMap().getOrPut(Drag::class) { hashSetOf() }.add(block)
    }

    @Marker
    fun resize(block: Rule<N, Resize>) {
      ruleMap().getOrPut(Resize::class) { hashSetOf() }.add(block)
    }

    @Marker
    fun eventNode(block: Rule<N, EventNode<*>>) {
      ruleMap().getOrPut(EventNode::class) { hashSetOf() }.add(block)
    }

    /**
     * MouseInput and PointerEvent name the same imported class, so this function and pointerEvent
     * fill one shared set.
     */
    @Marker
    fun mouseInput(block: Rule<N, MouseInput>) {
      ruleMap().getOrPut(MouseInput::class) { hashSetOf() }.add(block)
    }

    @Marker
    fun gesture(block: Rule<N, Gesture>) {
      ruleMap().getOrPut(Gesture::class) { hashSetOf() }.add(block)
    }

    @Marker
    fun postTransformEvent(block: Rule<N, PostTransformEvent>) {
      ruleMap().getOrPut(PostTransformEvent::class) { hashSetOf() }.add(block)
    }

    /**
     * Each call wraps the block in a new lambda, so registering the same block twice gives two
     * entries. The block runs only for events whose state is true.
     */
    @Marker
    fun whenHovered(block: Element.() -> Unit) = hoverEvent { if (it.state) block(this) }

    /**
     * The mirror of whenHovered: the block runs only for events whose state is false.
     */
    @Marker
    fun whenNotHovered(block: Element.() -> Unit) = hoverEvent { if (!it.state) block(this) }

    @Marker
    fun clickPosition(block: Rule<N, ClickPosition>) {
      ruleMap().getOrPut(ClickPosition::class) { hashSetOf() }.add(block)
    }

    @Marker
    fun longRule(block: Rule<N, LongRule>) {
      ruleMap().getOrPut(LongRule::class) { hashSetOf() }.add(block)
    }

    @Marker
    fun ifRule(block: Rule<N, IfRule>) {
      ruleMap().getOrPut(IfRule::class) { hashSetOf() }.add(block)
    }

    /**
     * whenHovered and whenNotHovered also file their wrapped rules under this key.
     */
    @Marker
    fun hoverEvent(block: Rule<N, HoverEvent>) {
      ruleMap().getOrPut(HoverEvent::class) { hashSetOf() }.add(block)
    }
  }

  /**
   * Modifier is inner, so the builder's ruleMap() calls fill this instance's map before
   * construction returns.
   */
  init {
    Modifier().block()
  }
}
