package deserapi.core.types.read.api.impl;

/** A deserializer a type resolver may find. */
public interface Deserializer {
}
