/*
 * Reads one untyped value from an input context; a failure is reported as the checked
 * CodecException.
 */
package value.api.core.handler;

import errors.api.core.base.codec.exception.CodecException;
import input.api.core.base.read.context.InputContext;

/** Reads one value from the input. */
public interface ValueCodec {
    Object loadReference(InputContext input) throws CodecException;
}
