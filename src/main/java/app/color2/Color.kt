/*
 * Holds an RGBA color as four float channels meant to lie in 0..1. The packed-int and hex-string
 * constructors feed the 0..255 integer constructor, which divides by 255 and clamps before
 * reaching the primary one. Each derived color is built as a new instance, and toArgb packs the
 * channels back as 0xAARRGGBB.
 */
package app.color2

import app.math.MathUtil

data class Color(
    var r: Float,
    val g: Float,
    val b: Float,
    val alpha: Float = 1f,
) {
    init {
        // Only upper bounds are checked here.
        require(!(r > 1f) && !(g > 1f) && !(b > 1f) && !(alpha > 1f)) {
            "Illegal color parameters $this"
        }
    }

    /**
     * Without alphaIncluded, the top byte is ignored and alpha is fully opaque.
     */
    constructor(hex: Int, alphaIncluded: Boolean = false) : this(
        red = ((hex shr 16) and 0xFF),
        green = ((hex shr 8) and 0xFF),
        blue = (hex and 0xFF),
        alpha = if (alphaIncluded) ((hex shr 24) and 0xFF) else 0xFF
    )

    /**
     * Six digits such as "FF0000" are read as opaque RGB, and eight such as "80FF0000" take 0x80
     * as alpha.
     */
    constructor(hex: String, alphaIncluded: Boolean = hex.length > 6) : this(
        hex.toLong(16).toInt(),
        alphaIncluded
    )

    constructor(red: Int, green: Int, blue: Int, alpha: Int = 0xFF) : this(
        r = (red / 255f).coerceIn(0f, 1f),
        g = (green / 255f).coerceIn(0f, 1f),
        b = (blue / 255f).coerceIn(0f, 1f),
        alpha = (alpha / 255f).coerceIn(0f, 1f)
    )

    fun withAlpha(alpha: Float) = Color(r, g, b, alpha)

    /**
     * Truncates rather than rounds, so 0.999 gives 254.
     */
    fun getAlphaInt(): Int = (alpha * 255).toInt().coerceIn(0, 255)

    fun getBlueInt(): Int = (b * 255).toInt().coerceIn(0, 255)
    fun getGreenInt(): Int = (g * 255).toInt().coerceIn(0, 255)
    fun getRedInt(): Int = (r * 255).toInt().coerceIn(0, 255)

    /**
     * Multiplies each channel by factor, so r=0.5 with the default becomes 0.1.
     */
    fun darker(factor: Float = 0.2f): Color = Color(
        (r * factor).coerceIn(0f, 1f),
        (g * factor).coerceIn(0f, 1f),
        (b * factor).coerceIn(0f, 1f),
        alpha
    )

    fun brighter(factor: Float = 0.2f): Color {
        val amount = factor.coerceIn(0f, 1f)
        // With factor 0.2, r=0.5 becomes 0.6, and channels past 1 are capped.
        val scale = 1f + amount
        return when {
            // Pure black cannot be scaled up, so it becomes a grey of the given amount
            r == 0f && g == 0f && b == 0f -> Color(amount, amount, amount, alpha)
            else -> Color(
                (r * scale).coerceIn(0f, 1f),
                (g * scale).coerceIn(0f, 1f),
                (b * scale).coerceIn(0f, 1f),
                alpha
            )
        }
    }

    fun mix(dst: Color, fraction: Double): Color = Color(
        r = MathUtil.lerpUnclamped(r, dst.r, fraction).coerceIn(0f, 1f),
        g = MathUtil.lerpUnclamped(g, dst.g, fraction).coerceIn(0f, 1f),
        b = MathUtil.lerpUnclamped(b, dst.b, fraction).coerceIn(0f, 1f),
        alpha = MathUtil.lerpUnclamped(alpha, dst.alpha, fraction).coerceIn(0f, 1f)
    )

    fun toArgb(): Int = (getAlphaInt() shl 24) or (getRedInt() shl 16) or (getGreenInt() shl 8) or getBlueInt()

}
