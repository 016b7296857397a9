/*
 * Lets the base builder be created with no arguments by fixing its three constructor arguments to
 * null, 1 and null.
 */
package colorbuilder.api.core.render.color.builder.impl;

import colors.model.base.ColorBuilder;

import unnamed.Marker;

public class DefaultColorBuilder extends ColorBuilder {
    @Marker public DefaultColorBuilder()  {
        super(null, 1, null);
    }
}
