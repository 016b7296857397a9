package options.api.core.base.codec.model;

/** Type handling that a codec reads values with. */
public class CodecOptions {
}
