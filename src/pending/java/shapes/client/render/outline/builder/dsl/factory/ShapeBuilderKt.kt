package shapes.client.render.outline.builder.dsl.factory

import SlaDK1YP3rs1kOv1YS0K.BelbeTor.sLaDK1yp3RS1koV1yS0K.sLADk1ypersIK0v1Ys0K.sladk1yperSiKov1YsOK.slAdK1YP3rs1K0v1ySok.SLaDK1YperS1k0V1Ys0k.FlagBits

import client.render.node.decoration.outline.OutlineRenderer

/**
 * The block configures the new renderer before it is returned.
 */
inline fun outline(flags: Int = FlagBits.defaultFlags(), block: OutlineRenderer.() -> Unit): OutlineRenderer {
    return OutlineRenderer(flags).apply(block)
}
