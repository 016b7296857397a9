/*
 * Wraps a map from MethodSignature keys to MethodHandler values for lookup and iteration, and
 * treats a null map as empty. Both getHandler overloads build a new MethodSignature from their
 * arguments and return the handler stored under an equal key, or null.
 */
package handlers.method.lookup.table.map;

import signatures.method.key.model.reflect.MethodSignature;

import invocation.method.handler.api.MethodHandler;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class MethodHandlerMap implements Iterable<MethodHandler> {
    public Map<MethodSignature, MethodHandler> handlers;

    public MethodHandlerMap(Map<MethodSignature, MethodHandler> handlers) {
        this.handlers = handlers;
    }

    /**
     * Leaves handlers null, so size is 0, iteration yields nothing and lookups return null until
     * the public field is assigned.
     */
    public MethodHandlerMap() {}

    @Override
    public Iterator<MethodHandler> iterator() {
        return handlers == null ? Collections.emptyIterator() : handlers.values().iterator();
    }

    public int size() {
        return handlers == null ? 0 : handlers.size();
    }
    public MethodHandler getHandler(Method key) {
        return (handlers == null) ? null : handlers.get(new MethodSignature(key));
    }

    public MethodHandler getHandler(String name, Class<?>[] paramTypes) {
        return (handlers == null) ? null : handlers.get(new MethodSignature(name, paramTypes));
    }
}
