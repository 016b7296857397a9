package classinfoapi.core.types.introspect.api.support.impl;

/** Class information a type resolver may find. */
public interface ClassInfo {
}
