package identifiers.model.core.api.types;

/** The identifier of a named entry. */
public class Identifier {
}
