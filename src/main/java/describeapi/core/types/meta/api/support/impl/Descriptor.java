package describeapi.core.types.meta.api.support.impl;

/** A descriptor a type resolver may find. */
public interface Descriptor {
}
