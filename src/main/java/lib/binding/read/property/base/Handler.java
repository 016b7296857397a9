/*
 * Defines the read side of property binding. getDefault reads a new value from a Provider, and
 * transform reads into an existing one. store, merge, accept and process put results into the
 * output object. Delegating forwards only getDefault and transform to outer, and leaves the other
 * four abstract, so its subclasses still supply the output side.
 */
package lib.binding.read.property.base;

import java.io.IOException;

import instancecontext.api.core.reflect.context.Context;
import lib.binding.stream.source.api.core.Provider;

/** Reads a property value from the provider and stores or merges it into the output object. */
public abstract class Handler {
    /** Reads a fresh value. */
    public abstract Object getDefault(Context context, Provider provider) throws IOException;

    /** Reads into the given current value, returning the updated value. */
    public abstract Object transform(Context context, Provider provider, Object current) throws IOException;

    public abstract void store(Object output, Object stored) throws IOException;

    public abstract Object merge(Object output, Object stored) throws IOException;

    public abstract void accept(Context context, Provider provider, Object output) throws IOException;

    public abstract Object process(Context context, Provider provider, Object output) throws IOException;

    /** A handler that reads through another one (outer). */
    public abstract static class Delegating extends Handler {
        public final Handler outer;

        public Delegating(Handler outer) {
            this.outer = outer;
        }

        /**
         * Returns a handler that reads through a different delegate. outer is final, so each
         * instance keeps the delegate it was built with.
         */
        public abstract Handler withDelegate(Handler delegate);

        @Override
        public Object getDefault(Context context, Provider provider) throws IOException {
            return outer.getDefault(context, provider);
        }

        @Override
        public Object transform(Context context, Provider provider, Object current) throws IOException {
            return outer.transform(context, provider, current);
        }
    }
}
