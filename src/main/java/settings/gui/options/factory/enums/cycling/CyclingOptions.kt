/*
 * Builds a ChoiceSetting for an enum that starts at the given value and offers every constant in
 * declaration order. Labels come from stringify, which defaults to toString.
 */
@file:JvmName("CyclingOptions")

package settings.gui.options.factory.enums.cycling

import settings.config.options.choice.ChoiceSetting as CyclingOption

inline fun <reified E : Enum<E>> cyclingOption(
    value: E,
    noinline stringify: (E) -> String = { it.toString() },
): CyclingOption<E> {
    return CyclingOption(
        value,
        E::class.java.enumConstants.toList(),
        stringify
    )
}
