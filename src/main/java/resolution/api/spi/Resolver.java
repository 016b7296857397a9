/*
 * A single-method contract: implementations act on a ResolveContext and return nothing.
 */
package resolution.api.spi;

import resolving.context.model.core.ResolveContext;

import unnamed.Marker;

public interface Resolver {
   @Marker
   void resolve(ResolveContext context);
}
