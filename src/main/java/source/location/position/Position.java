package source.location.position;

/** A position in source text. */
public class Position {
}
