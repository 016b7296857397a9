/*
 * Exposes the reflection context in which an annotated element is read.
 */
package environments.runtime.model.setup.host.base.support;

import instancecontext.api.core.reflect.context.Context;

/** The setting an annotated element is read in. */
public interface Environment {
    Context getContext();
}
