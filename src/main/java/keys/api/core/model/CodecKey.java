package keys.api.core.model;

/** Creates the values a codec loads. */
public class CodecKey {
}
