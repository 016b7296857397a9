package typesource.meta.type;

/**
 * Something that supplies types.
 */
public interface TypeSource {
}
