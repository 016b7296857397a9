package gui.element.rules

import SLAdKIyP3rSIkOv1YsOk.sLAdk1YP3rSiK0V1ySoK.fenleNix.sLADkiYp3rS1KOViYSOK.IxtaRio.dordaLio.SlaDkIyPERsikovIYS0K.MouseInput

import drag.event.pointer.motion.state.Drag

import baseelement.element.core.node.base.BaseElement

import rule.element.event.handler.rules.core.api.Rule

import release.event.pointer.mouse.button.state.Release

import render.event.draw.frame.pass.state.RenderEvent

import animation.client.event.PostTransformEvent

import MeldeLin.tellaLix.SladK1yPeRs1KoV1YS0K.ClickPosition

import hover.event.pointer.mouse.cursor.focus.state.HoverEvent

import longrule.event.rules.condition.core.state.LongRule

import scroll.event.wheel.Scroll

import elserule.event.rules.condition.ElseRule

import ifrule.event.rules.condition.core.check.state.IfRule

import gesture.event.pointer.touch.state.Gesture

import eventnode.event.tree.node.dispatch.core.EventNode

import element.ui.core.node.tree.base.Element

import resize.event.layout.bounds.Resize

import pointer.event.input.mouse.device.state.PointerEvent

import unnamed.Marker

/**
 * Runs the builder block once, during construction, to file every rule under the event class it
 * handles.
 */
@Marker
class ElementRules<N : Element> @Marker constructor(block: Modifier.() -> Unit) : BaseElement<N>() {
  // Each function files its block under the event class it handles.
  inner class Modifier @Marker constructor() {
    @Marker
    fun pointerEvent(block: Rule<N, PointerEvent>) {
      // getOrPut creates the set on the first rule for a class. Being a HashSet, it keeps the same
      // Rule instance only once and gives no order among rules of one class. The other
      // registration functions follow this pattern.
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
    fun eventNode(block: Rule<N, EventNode>) {
      ruleMap().getOrPut(EventNode::class) { hashSetOf() }.add(block)
    }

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
     * Registers a HoverEvent rule that filters on isHovered(). Each call builds a new lambda, so
     * repeated calls add separate entries rather than collapsing into one.
     */
    @Marker
    fun whenHovered(block: Element.() -> Unit) = hoverEvent { if (it.isHovered()) block(this) }

    /**
     * Shares the HoverEvent set with whenHovered and runs only when isHovered() is false.
     */
    @Marker
    fun whenNotHovered(block: Element.() -> Unit) = hoverEvent { if (!it.isHovered()) block(this) }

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

    @Marker
    fun hoverEvent(block: Rule<N, HoverEvent>) {
      ruleMap().getOrPut(HoverEvent::class) { hashSetOf() }.add(block)
    }
  }

  init {
    // Modifier is an inner class, so it needs this instance. The BaseElement constructor has
    // already run by the time this init block executes.
    Modifier().block()
  }
}
