package entry.model.core.data.value;

/**
 * An entry that an EntryHolder reads and replaces.
 */
public interface Entry {
}
