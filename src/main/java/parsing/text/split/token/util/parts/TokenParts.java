/*
 * Splits on every dot; the -1 limit keeps trailing empty parts, so "a.b." gives "a", "b" and "".
 */
package parsing.text.split.token.util.parts;

/** Splits a compact token at its dots, keeping empty segments. */
public final class TokenParts {
    public static String[] split(String token) {
        return token.split("\\.", -1);
    }
}
