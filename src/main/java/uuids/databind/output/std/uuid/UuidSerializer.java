/*
 * Serializes UUID values by naming UUID.class to its string-writing parent.
 */
package uuids.databind.output.std.uuid;

import stringified.output.std.StringifiedSerializer;

import java.util.UUID;

/** Writes a UUID in its canonical text form. */
public class UuidSerializer extends StringifiedSerializer {
    public UuidSerializer() {
        super(UUID.class);
    }
}
