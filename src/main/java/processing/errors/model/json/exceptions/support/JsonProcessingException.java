package processing.errors.model.json.exceptions.support;

/** A JSON input or output could not be processed. */
public class JsonProcessingException extends java.io.IOException {
}
