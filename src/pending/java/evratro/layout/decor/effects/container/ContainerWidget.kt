package evratro.layout.decor.effects.container

import colorlib.palette.model.types.Color

import uicore.scene.graph.abstracts.elements.BaseElement

import renderflags.options.bits.state.mask.presets.defaults.defaultFlags

import fenleNix.sLAdKiYpersIk0V1YsOK.sladK1YP3rSIk0vIYS0K.Renderer

import graphics.draw.shapes.blur.shader.pass.util.drawBlur

import nodetree.hierarchy.structure.core.api.node.Node

class ContainerWidget<N : Node>(
	val color: Color,
	val flags: Int = defaultFlags(),
	val offsetX: Double = 0.0,
	val offsetY: Double = 3.0
) : BaseElement<N>() {
	init {
		// Registers a Renderer hook that blurs the whole element box from its local origin,
		// passing offsets, flags and raw color value through.
		register<Renderer> {
			drawBlur(
				it.renderer,
				0.0,
				0.0,
				style.width,
				style.height,
				offsetX,
				offsetY,
				flags,
				color.value
			)
		}
	}
}
