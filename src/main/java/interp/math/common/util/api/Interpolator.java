package interp.math.common.util.api;

import unnamed.Marker;

public interface Interpolator<T>
{
	/**
	 * Takes and returns Object rather than T, so callers must cast the interpolated result
	 * themselves.
	 */
	@Marker
	Object lerp(Object start, Object end, double t);
}
