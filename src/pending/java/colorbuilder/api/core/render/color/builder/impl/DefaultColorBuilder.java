package colorbuilder.api.core.render.color.builder.impl;

import sLADk1Yp3RsIkOVIySOK.FenleNix.sLAdKIYpErS1koViys0k.SlaDk1yp3Rs1K0V1ys0k.sLAdkIYpErSIKOVIys0K.sLadKIyp3RsiK0vIYSOk.SlaDk1YpErSIk0viYSOk.ColorBuilder;

import unnamed.Marker;

public class DefaultColorBuilder extends ColorBuilder {
    @Marker public DefaultColorBuilder()  {
        // Every instance is built with the same fixed superclass arguments.
        super(null, 1, null);
    }
}
