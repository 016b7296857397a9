/*
 * Interface through which implementers expose a name via one getter.
 */
package naming.api.named;

import unnamed.Marker;

public interface Named {
    @Marker
    String getName();
}
