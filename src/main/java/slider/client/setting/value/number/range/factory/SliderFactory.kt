/*
 * Forwards slider creation to rangeSetting with the same start value and range.
 */
package slider.client.setting.value.number.range.factory

import mod.client.setting.value.type.range.selector.rangeSetting

object SliderFactory {
    /** The same slider setting as [rangeSetting]. */
    fun create(value: Int, range: IntProgression) = rangeSetting(value, range)
}
