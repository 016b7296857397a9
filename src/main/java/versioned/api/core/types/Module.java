package versioned.api.core.types;

import com.fasterxml.jackson.core.Versioned;

/** A library module that reports its version. */
public interface Module extends Versioned {
}
