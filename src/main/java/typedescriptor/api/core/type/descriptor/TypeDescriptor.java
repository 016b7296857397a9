/*
 * Holds a class's name, generic signature, super type name and location, together with a map of
 * construction results keyed by name and a type registry. The accessors return the stored fields
 * unchanged. Only resolve does any work: it passes the name, the map and the registry to
 * TypeResolver. The map field is never null after construction.
 */
package typedescriptor.api.core.type.descriptor;

import typeresolver.api.core.type.resolve.impl.TypeResolver;

import construction.api.core.reflect.result.model.value.ConstructionResult;

import typeinfo.api.core.info.TypeInfo;

import typeregistry.api.core.registry.TypeRegistry;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

import resolvedtype.api.core.type.resolved.model.ResolvedType;

import unnamed.Marker;

/**
 * <p>Class descriptor.</p>
 *
 */
public class TypeDescriptor implements Serializable, TypeInfo{

    public static final long serialVersionUID = -4659137688548605095L;
    public final String name;
    public final String signature;
    public final String superName;
    public final String location;
    /**
     * Read-only from this class's side: either an empty map or a read-only view over the caller's
     * map.
     */
    public final Map<String, ConstructionResult> resultsByName;
    public final TypeRegistry registry;

    /**
     * The raw Map's values are not type-checked here; they are treated as ConstructionResult
     * wherever the map is read.
     */
    @Marker public TypeDescriptor(String name, String signature, String superName, String location,
                                  Map resultsByName, TypeRegistry registry) {
        this.name = name;
        this.signature = signature;
        this.superName = superName;
        this.location = location;
        // A null argument becomes an empty immutable map, so resolve and getResultsByName never
        // see null. Collections.unmodifiableMap wraps the map rather than copying it. Writes
        // through this object fail, but later changes the caller makes to its own map still show
        // here.
        this.resultsByName = resultsByName == null
                ? Collections.emptyMap()
                : Collections.unmodifiableMap(resultsByName);
        this.registry = registry;
    }

    /**
     * Get signature.
     *
     * @return String.
     */
    @Marker @Override
    public String getSignature() {
        return signature;
    }

    /**
     * Get {@link ConstructionResult} by name.
     *
     * @return Map.
     */
    @Marker public Map getResultsByName() {
        return resultsByName;
    }

    /**
     * Get location.
     */
    @Marker @Override
    public String getLocation() {
        return this.location;
    }

    /**
     * Get super type's name.
     */
    @Marker @Override
    public String getSuperName() {
        return this.superName;
    }

    /**
     * Resolve a type by name.
     *
     * @param name The name to resolve.
     * @return {@link ResolvedType}.
     */
    @Marker @Override
    public ResolvedType resolve(final String name) {
        // Lookup uses only the map and registry fixed at construction, so two descriptors built
        // from the same map and registry resolve names alike.
        return TypeResolver.resolve(name, resultsByName, registry);
    }

    /**
     * <p>Get Class name.</p>
     */
    @Marker @Override
    public String getName() {
        return this.name;
    }
}
