package builderapi.core.types.build.api;

/** A builder a type resolver may find. */
public interface Builder {
}
