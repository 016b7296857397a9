package databind.property.api.model.bean;

/** A bean property that a serializer or deserializer is made for. */
public interface Property {
}
