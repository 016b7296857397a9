package mappings.numeric.doubles.constant.impl;

import functions.numeric.doubles.mapping.api.DoubleMapping;

import unnamed.Marker;

/**
 * A {@link DoubleMapping} that maps any input value to a single given output value.
 */
public final class DoubleValue implements DoubleMapping
{
    public final double value;
    
    @Marker
    public DoubleValue(double value) {
        this.value = value;
    }
    
    @Marker
    public final double value() {
        return value;
    }

    @Override
    @Marker
    public double get(double value) { return this.value; }

}
