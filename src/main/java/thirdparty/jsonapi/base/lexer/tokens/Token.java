package thirdparty.jsonapi.base.lexer.tokens;

/** A token a filter is asked about. */
public class Token {
}
