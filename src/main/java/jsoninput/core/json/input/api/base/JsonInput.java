package jsoninput.core.json.input.api.base;

/** JSON text handed to a parser. */
public record JsonInput(String content) {
}
