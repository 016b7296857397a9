package core.util.format

import java.text.DecimalFormat

private val formatCache = hashMapOf<String, DecimalFormat>()

/**
 * Keys stay ascending; formatNumber takes the last one reached, so 1500.0 gives "1.5K" and values
 * below 1 get no suffix.
 */
val suffixes = mutableMapOf(
    1.0 to "",
    1000.0 to "K",
    1e6 to "M",
    1e9 to "B",
    1e12 to "T",
    1e15 to "q",
    1e18 to "Qi"
)

// Up to four trailing zeros, optionally preceded by the decimal point
val trailingZerosRegex = "\\.?0?0?0?0$".toRegex()

/**
 * Without a decimal point nothing is stripped, so "100" keeps its zeros.
 */
fun String.stripTrailingZeros() =
    if ('.' !in this) this else replace(trailingZerosRegex, "")

/**
 * Comma separators become points first; 2.50 gives "2.5".
 */
fun Number.toFixedString(decimals: Int = 2) = String.format("%.${decimals}f", toDouble())
    .replace(",", ".").stripTrailingZeros()

// With abbreviate, the value is divided by the largest suffix magnitude it reaches
fun Double.formatNumber(pattern: String = "###.##", abbreviate: Boolean = true) =
    formatCache.computeIfAbsent(pattern) { DecimalFormat(pattern) }.let { formatter ->
        if (!abbreviate) formatter.format(this)
        else "${formatter.format(this / (suffixes.keys.lastOrNull { (this / it) >= 1 } ?: suffixes.keys.first()))}${suffixes[suffixes.keys.lastOrNull { (this / it) >= 1 } ?: suffixes.keys.first()]}"
    }
