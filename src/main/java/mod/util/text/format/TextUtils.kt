package mod.util.text.format

import kotlin.math.abs

import net.minecraft.class_2561

// Turns "&#RRGGBB" into the legacy "&x&R&R&G&G&B&B" form.
public fun String.expandHexColors(): String {
  val hexPattern = "&#([a-fA-F0-9]{6})".toRegex()
  fun hexToLegacy(result: MatchResult): CharSequence {
    var legacy = "&x"
    for (char in result.groupValues[1]) {
      legacy += "&$char"
    }
    return legacy
  }
  return this.replace(hexPattern, ::hexToLegacy)
}

// Picks a noun form: nouns[0] for one, nouns[1] for few, nouns[2] for many.
public fun pluralize(amount: Int, vararg nouns: String): String {
  val table = intArrayOf(2, 0, 1, 1, 1, 2)
  // Endings 5 to 19 of the last two digits pick nouns[2]: 12 gives nouns[2], while 22 gives
  // table[2] = 1.
  val pos = if (amount % 100 in 5 .. 19) {
    2
  } else {
    // Last digits 5 to 9 fold into slot 5; nouns needs three entries.
    table[if ((abs(amount) % 10) < 5) abs(amount) % 10 else 5]
  }
  return nouns[pos]
}

public fun String.translateColorCodes(): String {
  return this.expandHexColors().replace('&', '§')
}

public fun String.toText(): class_2561 {
  return class_2561.method_30163(this)
}

private val colorCodeRegex = "(?i)§[\\dA-FK-ORX]".toRegex()

public fun String.stripColorCodes(): String {
  return this.replace(colorCodeRegex, "")
}

/** The same stripping under the names other callers use. */
public fun String.stripFormatting(): String = stripColorCodes()
@JvmName("stripFormattingOf") public fun stripFormatting(text: String): String = text.stripColorCodes()
public fun stripColors(text: String): String = text.stripColorCodes()
