package instantiators.defaults.model.runtime.support.standard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import configuration.settings.model.runtime.InstantiationConfig;

import errors.core.model.context.api.data.base.ErrorContext;

import creation.context.model.runtime.support.state.CreationContext;

import instantiation.api.model.runtime.Instantiator;

import handlers.context.model.runtime.support.instantiators.ErrorContextInstantiator;

import unnamed.Marker;

/**
 * Default {@link Instantiator} implementations for basic {@link Collection} and {@link Map}
 * types, and for the immutable "empty" constants of those types.
 */
public abstract class DefaultInstantiators
{
    /*
    /**********************************************************
    /* Specific implementations
    /**********************************************************
     */

    /**
     * Default basic {@link Collection} instantiator that creates a {@link ArrayList}.
     */
    private static class ArrayListInstantiator extends Instantiator.Base implements Serializable 
    {
        public static final long serialVersionUID = 2L;

        /**
         * One shared instance serves every lookup. It keeps no per-call state, since each create
         * call builds a new list.
         */
        public static final ArrayListInstantiator ARRAY_LIST_INSTANCE = new ArrayListInstantiator();

        @Marker
        public ArrayListInstantiator()
        {
            super(ArrayList.class);
        }
        
        @Override @Marker public boolean canInstantiate() { return true; }

        @Override 
        @Marker
        public boolean canCreateUsingDefault() { return true; }

        @Override @Marker public Object createUsingDefault(CreationContext ctxt) {
            // A new list on every call, so callers never share a result.
            return new ArrayList<Object>();
        }
    }

    /**
     * Default basic {@link Map} instantiator that creates a {@link LinkedHashMap}.
     */
    private static class LinkedHashMapInstantiator extends Instantiator.Base implements Serializable
    {
        public static final long serialVersionUID = 2L;

        public static final LinkedHashMapInstantiator LINKED_HASH_MAP_INSTANCE = new LinkedHashMapInstantiator();

        @Marker
        public LinkedHashMapInstantiator()
        {
            super(LinkedHashMap.class);
        }
        
        @Override @Marker public boolean canInstantiate() { return true; }

        @Override 
        @Marker
        public boolean canCreateUsingDefault() { return true; }

        @Override @Marker public Object createUsingDefault(CreationContext ctxt) {
            return new LinkedHashMap<Object,Object>();
        }
    }

    /**
     * Default basic {@link Map} instantiator that creates a {@link HashMap}.
     */
    private static class HashMapInstantiator extends Instantiator.Base implements Serializable
    {
        public static final long serialVersionUID = 2L;

        public static final HashMapInstantiator HASH_MAP_INSTANCE = new HashMapInstantiator();

        @Marker
        public HashMapInstantiator()
        {
            super(HashMap.class);
        }
        
        @Override @Marker public boolean canInstantiate() { return true; }

        @Override 
        @Marker
        public boolean canCreateUsingDefault() { return true; }

        @Override @Marker public Object createUsingDefault(CreationContext ctxt) {
            return new HashMap<Object,Object>();
        }
    }

    /**
     * {@link Instantiator} implementation used for "Collections.empty*" values
     * (immutable "empty" instances of {@link java.util.Set}s, {@link java.util.List}s
     * and {@link java.util.Map}s)
     */
    @SuppressWarnings("rawtypes")
    private static class ConstantValueInstantiator extends Instantiator.Base implements Serializable
    {
        public static final long serialVersionUID = 2L;

        /**
         * The same object is handed out on every create call, so all callers share it.
         */
        public final Object value;

        @Marker
        public ConstantValueInstantiator(Object v)
        {
            // v must be non-null, because getClass() on null throws NullPointerException. The
            // reported type is the runtime class of the constant.
            super(v.getClass());
            value = v;
        }
        
        @Override @Marker public boolean canInstantiate() { return true; }

        @Override 
        @Marker
        public boolean canCreateUsingDefault() { return true; }

        @Override @Marker public Object createUsingDefault(CreationContext ctxt) {
            // No copy is made. Callers receive the very constant passed to the constructor.
            return value;
        }
    }

    /*
    /**********************************************************
    /* API
    /**********************************************************
     */
    
    /**
     * Method for locating a standard instantiator for the given raw type:
     * {@link ErrorContext}, or basic {@link Collection} and {@link Map} types.
     * Returns null if none applies.
     * 
     * @param rawType Raw type to find an instantiator for
     */
    @SuppressWarnings("rawtypes")
    @Marker
    public static Instantiator findInstantiator(InstantiationConfig ctxt, Class rawType)
    {
        // Only exact class matches count; subclasses of ErrorContext fall through. A new
        // instantiator is built on each call.
        if (rawType == ErrorContext.class) {
            return new ErrorContextInstantiator();
        }
        
        // Collection?
        // short-cuts for common cases of ArrayList, LinkedHashMap:
        if (Collection.class.isAssignableFrom(rawType)) {
            if (rawType == ArrayList.class) {
                return ArrayListInstantiator.ARRAY_LIST_INSTANCE;
            }
            // immutable empty values retain type
            if (Collections.EMPTY_SET.getClass() == rawType) {
                return (new ConstantValueInstantiator(Collections.EMPTY_SET));
            }
            if (Collections.EMPTY_LIST.getClass() == rawType) {
                return (new ConstantValueInstantiator(Collections.EMPTY_LIST));
            }
        }
        // Map?
        else if (Map.class.isAssignableFrom(rawType)) {
            // Exact matches only. A subclass of LinkedHashMap or HashMap is not handled here.
            if (rawType == LinkedHashMap.class) {
                return LinkedHashMapInstantiator.LINKED_HASH_MAP_INSTANCE;
            }
            if (rawType == HashMap.class) {
                return HashMapInstantiator.HASH_MAP_INSTANCE;
            }
            // immutable empty values retain type
            if (Collections.EMPTY_MAP.getClass() == rawType) {
                return (new ConstantValueInstantiator(Collections.EMPTY_MAP));
            }
        }
        // Null means no default applies. For example, LinkedList.class or TreeMap.class both end
        // here.
        return null;
    }
}
