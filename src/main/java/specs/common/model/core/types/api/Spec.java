/*
 * Declares the Spec type with an empty Base implementation to instantiate or extend.
 */
package specs.common.model.core.types.api;

import unnamed.Marker;

public interface Spec {

	class Base implements Spec {

		@Marker
		public Base() { }

	}

}
