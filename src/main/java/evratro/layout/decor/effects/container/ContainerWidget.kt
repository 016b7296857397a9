/*
 * Renders an element as a blurred rectangle filling its own size from the local origin, tinted by
 * color.
 */
package evratro.layout.decor.effects.container

import app.color2.Color

import mod.client.render.node.rule.BaseElement

import mod.client.render.util.draw.shape.rect.defaultFlags

import fenleNix.sLAdKiYpersIk0V1YsOK.sladK1YP3rSIk0vIYS0K.Renderer

import mod.client.render.util.draw.shape.rect.drawBlur

import mod.client.render.node.base.core.Node

class ContainerWidget<N : Node>(
	val color: Color,
	val flags: Int = defaultFlags(),
	val offsetX: Double = 0.0,
	val offsetY: Double = 3.0
) : BaseElement<N>() {
	/**
	 * This constructor keeps the default flags and the offsets of 0 and 3, and applies the Double
	 * alpha to the color as a Float.
	 */
	constructor(color: Color, alpha: Double) : this(color.withAlpha(alpha.toFloat()))

	init {
		register<Renderer> {
			drawBlur(
				it.context,
				0.0,
				0.0,
				size.x,
				size.y,
				offsetX,
				offsetY,
				flags,
				color.toArgb()
			)
		}
	}
}
