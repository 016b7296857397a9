package errors.api.core.base.codec.exception;

/** A codec could not read a value. */
public class CodecException extends java.io.IOException {
}
