/*
 * A Jackson parser wrapper that adds nothing, so every call goes to the wrapped parser.
 */
package tokenparser.core.json.parse.api;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.util.JsonParserDelegate;

/** The token stream a deserializer reads from. */
public class TokenParser extends JsonParserDelegate {
    public TokenParser(JsonParser parser) {
        super(parser);
    }
}
