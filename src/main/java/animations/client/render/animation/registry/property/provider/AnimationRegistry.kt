/*
 * Registry that pairs each animatable value type with an interpolator and builds node-bound
 * properties from it. provide takes the value type from the delegate's erased return type, wraps
 * the delegate in a PropertyAnimation and seeds it with the delegate's current value. create looks
 * up an explicitly given type and uses the caller's initial value instead. Either path throws
 * IllegalArgumentException for a type with no entry in lerps.
 */
package animations.client.render.animation.registry.property.provider

import mod.client.render.node.animation.NodeBoundProperty
import app.color2.Color
import interp.math.common.util.api.Interpolator
import ui.math.Indent
import app.math.MathUtil
import mod.client.render.node.base.core.Node
import mod.client.render.node.animation.PropertyAnimation
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.jvm.jvmErasure

object AnimationRegistry {
    // Interpolator for each animatable property type
    @JvmField
    val lerps: Map<KClass<*>, Interpolator<*>> = mapOf(
            Color::class to Interpolator(::lerpColor),
            Indent::class to Interpolator(::lerpIndent),
            Double::class to Interpolator(::lerpDouble),
            Float::class to Interpolator(::lerpFloat)
    )

    fun lerpDouble(src: Double, dst: Double, factor: Double): Double {
        return MathUtil.lerp(src, dst, factor)
    }

    /**
     * The factor stays Double even for Float values, so every interpolator takes the same factor
     * type.
     */
    fun lerpFloat(src: Float, dst: Float, factor: Double): Float {
        return MathUtil.lerpFloat(src, dst, factor)
    }

    fun lerpColor(src: Color, dst: Color, factor: Double): Color {
        return src.mix(dst, factor)
    }

    fun lerpIndent(src: Indent, dst: Indent, factor: Double): Indent {
        return src.lerp(dst, factor)
    }

    fun <T : Any> provide(node: Node, delegate: KMutableProperty0<T>): NodeBoundProperty<T> {
        // jvmErasure drops nullability and type arguments, so a Color? property still looks up
        // Color::class.
        val propertyType = delegate.returnType.jvmErasure as KClass<T>
        return PropertyAnimation(
                delegate,
                lerps[propertyType] as Interpolator<T>? ?: throw IllegalArgumentException("Type $propertyType is not supported"),
                node, delegate.get()
        )
    }

    /**
     * type is never checked against T; the unchecked cast only lines up when type matches T.
     */
    fun <T> create(node: Node, type: KClass<*>, initial: T): NodeBoundProperty<T> {
        return NodeBoundProperty(
                lerps[type] as Interpolator<T>? ?: throw IllegalArgumentException("Type $type is not supported"),
                node, initial
        )
    }
}
