package tallania.client.render.builders

import colormodel.client.data.ColorModel
import sLADk1Yp3RsIkOVIySOK.FenleNix.sLAdKIYpErS1koViys0k.SlaDk1yp3Rs1K0V1ys0k.sLAdkIYpErSIKOVIys0K.sLadKIyp3RsiK0vIYSOk.SlaDk1YpErSIk0viYSOk.ColorBuilder
import colordefaults.client.render.color.config.values.impl.ColorDefaults
import unnamed.Marker

/**
 * Default colour data is built fresh from ColorDefaults on each call that omits it; block runs on
 * the builder before it is returned.
 */
@Marker
fun createColor(colorData: ColorModel.ColorData = ColorModel.ColorData(ColorDefaults.shortDefault(), ColorDefaults.intDefault(), ColorDefaults.doubleDefault()), block: ColorBuilder.() -> Unit = {}) = ColorBuilder(colorData).apply(block)
