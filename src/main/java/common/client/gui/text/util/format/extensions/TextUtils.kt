/*
 * Flattens a class_5481 into a String, and joins class_2561 arrays using the shared single-space
 * TextSpace delimiter by default.
 */
package common.client.gui.text.util.format.extensions

import net.minecraft.class_2561
import net.minecraft.class_2564
import net.minecraft.class_5481

fun class_5481.toPlainString() =
    buildString { accept { _, _, codePoint -> append (codePoint.toChar()); true } }

// Single-space text used as the default join delimiter
@JvmField
val TextSpace = class_2561.method_30163 (" ")
fun space () = TextSpace

/**
 * Converts the array to a List before passing it to method_37112.
 */
fun join (siblings: Array<class_2561>, delimiter: class_2561 = TextSpace) = class_2564.method_37112 (siblings.toList(), delimiter)
