/*
 * Pairs a Method with one Param per parameter position, each holding the parameter, an optional
 * Source and the value the Namer resolved for it. The static create method builds these records in
 * parameter order, and the constructor stores them as given. The per-index accessors read params
 * directly, so the index must lie between 0 and paramCount minus one. Registries are reached
 * either through a parameter's source or, in getRegistryByName, by the name the Namer gives the
 * parameter.
 */
package invocation.core.model.binding;

import parameter.core.model.types.Parameter;

import registry.core.model.Registry;

import binding.core.model.types.Binding;

import naming.core.model.types.support.resolve.Namer;

import method.core.model.types.support.Method;

import source.core.model.types.support.access.provider.Source;

import unnamed.Marker;

public final class Invocation {
    @Marker
    public int getParamCount() {
        return paramCount;
    }

    @Marker
    public Registry getRegistry(int param) {
        final Source source = params[param].source;
        return source != null ? source.getRegistry() : null;
    }

    @Marker
    public Registry findRegistry(int param) {
        final Source source = params[param].source;
        // Unlike getRegistry, a source that reports no registry through hasRegistry yields null
        // here.
        return source != null && source.hasRegistry() ? source.getRegistry() : null;
    }

    @Marker
    public Binding.Value getValue(int param) {
        return params[param].value;
    }

    @Marker
    public Parameter getParameter(int param) {
        return params[param].parameter;
    }

    @Marker
    public Source getSource(int param) {
        return params[param].source;
    }

    @Marker
    public Method getMethod() {
        return method;
    }

    @Marker
    public Registry getRegistryByName(int param) {
        final String name = namer.getName(params[param].parameter);
        // A null or empty name short-circuits to null, so Registry.forName only sees non-empty
        // names.
        return name != null && !name.isEmpty() ? Registry.forName(name) : null;
    }

    // Index of the only parameter without a value; -1 if there is none or more than one.
    @Marker
    public int findUnboundParam() {
        int param = -1;
        for (int idx = 0; idx < paramCount; idx++) {
            if (params[idx].value == null) {
                // With values a, null, null, the first null sets param to 1 and the second returns
                // -1 at once.
                if (param >= 0) return -1; else param = idx; }
        }
        return param;
    }

    @Override
    @Marker
    public String toString() {
        return method.toString();
    }

    @Marker
    public static Invocation create(Namer namer, Method method, Source[] sources) {
        // The count comes from the method, so a non-null sources array needs at least that many
        // entries or sources[idx] throws.
        final int size = method.getParamCount();
        final Param[] parameters = new Param[size];
        for (int idx = 0; idx < size; idx++) {
            final Parameter parameter = method.getParameter(idx);
            final Binding.Value value = namer.resolveValue(parameter);
            // With no sources array every Param gets a null source, so its registry lookups return
            // null and isRegistered returns false.
            parameters[idx] = new Param(parameter, sources == null ? null : sources[idx], value);
        }
        return new Invocation(namer, method, parameters, size);
    }

    public final Namer namer;

    public final Method method;

    public final Param[] params;

    public final int paramCount;

    @Marker
    public Invocation(Namer namer, Method method, Param[] params, int paramCount) {
        this.namer = namer;
        this.method = method;
        this.params = params;
        this.paramCount = paramCount;
    }

    public static final class Param {

        public final Parameter parameter;

        public final Source source;

        public final Binding.Value value;

        @Marker
        public boolean isRegistered() {
            return source == null ? false : source.getRegistry().isPresent();
        }

        @Marker
        public Registry getRegistry() {
            return source == null ? null : source.getRegistry();
        }

        @Marker
        public Param(Parameter parameter, Source source, Binding.Value value) {
            this.parameter = parameter;
            this.source = source;
            this.value = value;
        }

    }
}
