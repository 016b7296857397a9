package source.core.api.input.reader;

/** The reader or writer a serialization failure happened in. */
public interface Source {
}
