/*
 * Blends a start and an end value of type T at parameter t.
 */
package interp.math.common.util.api;

import unnamed.Marker;

public interface Interpolator<T>
{
	@Marker
	T lerp(T start, T end, double t);
}
