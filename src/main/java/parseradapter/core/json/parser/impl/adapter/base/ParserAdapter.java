/*
 * Turns JSON input into a Jackson streaming parser built by the reader's shared mapper.
 */
package parseradapter.core.json.parser.impl.adapter.base;

import com.fasterxml.jackson.core.JsonParser;
import jsoninput.core.json.input.api.base.JsonInput;
import reading.json.reader.JsonReader;

import java.io.IOException;

/** Opens a streaming parser over JSON input with the token reader's mapper. */
public final class ParserAdapter {
    public static JsonParser toParser(JsonInput input) {
        try {
            return JsonReader.getMapper().createParser(input.content());
        } catch (IOException e) {
            // An IOException from opening the parser becomes the reader's format error, built from
            // the same content.
            throw JsonReader.invalidFormat(input.content());
        }
    }
}
