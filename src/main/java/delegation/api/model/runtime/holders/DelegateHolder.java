/*
 * Lets callbacks be rerouted: the setter stores the delegate that the getter returns.
 */
package delegation.api.model.runtime.holders;

import delegates.api.model.runtime.Delegate;

/** Holds the delegate that callbacks go on to. */
public interface DelegateHolder {
    void setDelegate(Delegate delegate);

    Delegate getDelegate();
}
