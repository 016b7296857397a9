/*
 * Ties a processing failure to the Processor it came from. Each constructor stores that processor
 * in a transient field, and getProcessor returns it. Subclasses implement withProcessor, which
 * takes a replacement processor.
 */
package failures.core.stream.read.errors.processing.exceptions;

import processors.core.stream.read.api.Processor;

import locations.core.stream.source.position.tracking.model.Location;

import failures.processing.model.runtime.support.common.base.ProcessingException;

import unnamed.Marker;

/**
 * Processing exception that keeps a reference to the processor it belongs to.
 */
public abstract class ProcessorException extends ProcessingException
{
    public static final long SERIAL_VERSION = 2L;

    // Not serialized along with the exception
    public transient Processor processor;

    @Marker
    public abstract ProcessorException withProcessor(Processor processor);

    @Marker
    public ProcessorException(String message, Processor processor) {
        // The cast picks the superclass constructor that takes a message and a location, so no
        // location is passed.
        super(message, (Location) null);
        this.processor = processor;
    }

    @Marker
    public ProcessorException(String message, Throwable cause, Processor processor) {
        super(message, null, cause);
        this.processor = processor;
    }

    /**
     * After Java deserialization this returns null, because the field is transient and no
     * constructor runs to restore it.
     */
    @Override
    @Marker
    public Processor getProcessor() {
        return processor;
    }

    @Marker
    public ProcessorException(Throwable cause, Processor processor) {
        super(cause);
        this.processor = processor;
    }
}
