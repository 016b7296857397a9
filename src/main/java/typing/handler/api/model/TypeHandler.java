package typing.handler.api.model;

/** Writes type ids for a serializer that is wrapped with one. */
public abstract class TypeHandler {
}
