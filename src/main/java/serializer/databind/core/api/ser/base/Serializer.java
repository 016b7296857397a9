package serializer.databind.core.api.ser.base;

/** Base of bean serializers, as handed out by the unwrapping calls. */
public abstract class Serializer {
}
