/*
 * Turns decoded payload and header JSON text into Payload and Header objects.
 */
package schemas.api.read.reader;

import claims.body.payload.Payload;
import header.fields.model.impl.Header;

/** Reads the decoded JSON of a token's payload and header. */
public interface SchemaReader {
    Payload readPayload(String json);

    Header readHeader(String json);
}
