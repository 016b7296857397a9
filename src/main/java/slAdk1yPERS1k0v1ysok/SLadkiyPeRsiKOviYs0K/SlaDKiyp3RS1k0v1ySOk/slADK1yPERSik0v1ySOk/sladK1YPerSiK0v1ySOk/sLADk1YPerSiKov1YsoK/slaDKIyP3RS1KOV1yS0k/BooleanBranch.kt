/*
 * Boolean setting delegate, on by default, whose key property reads and writes the inherited id.
 */
package slAdk1yPERS1k0v1ysok.SLadkiyPeRsiKOviYs0K.SlaDKiyp3RS1k0v1ySOk.slADK1yPERSik0v1ySOk.sladK1YPerSiK0v1ySOk.sLADk1YPerSiKov1YsoK.slaDKIyP3RS1KOV1yS0k

import config.option.setting.value.types.toggle.bool.BooleanSettingDelegate

/** An on/off setting with its toggle; [key] is its id in the settings file. */
class BooleanBranch(value: Boolean = true) : BooleanSettingDelegate(value) {
    var key by ::id
}
