@file:JvmName("CyclingOptions")

package settings.gui.options.factory.enums.cycling

import sLadKIYpeRs1k0v1yS0k.sladKIyP3rsIK0VIysOK.sladK1Yp3rSIkOViYs0K.SLAdk1YP3rs1k0viYSok.CyclingOption

/**
 * Reified E lets enumConstants list every constant, in declaration order, as choices.
 */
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
