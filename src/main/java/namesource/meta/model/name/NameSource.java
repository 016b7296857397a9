package namesource.meta.model.name;

/**
 * Something that supplies names.
 */
public interface NameSource {
}
