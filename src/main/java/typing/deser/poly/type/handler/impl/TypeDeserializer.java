package typing.deser.poly.type.handler.impl;

/** Reads type ids ahead of values. */
public abstract class TypeDeserializer {
}
