/*
 * The setting starts off and has a fixed id. isEnabled reads its value on every access, so a
 * change applies at once.
 */
package mod.alchemy.highlight

import config.option.setting.value.types.toggle.bool.BooleanSettingDelegate

/** Whether the ingredients on /warp alchemy are highlighted; the alchemy module's settings show its [setting]. */
object IngredientHighlight {
    val setting = BooleanSettingDelegate(false).apply { id = "ingredient-highlight" }

    val isEnabled get() = setting.value
}
