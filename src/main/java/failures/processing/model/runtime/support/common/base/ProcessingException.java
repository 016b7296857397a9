/*
 * Checked I/O failure that carries an optional input location, a source context and an access
 * target. Constructors fill the location and context, setters return this so they chain after
 * construction, and getMessage appends the location when there is one.
 */
package failures.processing.model.runtime.support.common.base;

import java.io.IOException;

import errors.core.model.context.api.data.base.ErrorContext;
import payloads.request.model.runtime.data.TargetPayload;
import sources.input.model.runtime.context.SourceContext;

/**
 * A read or instantiation failed: keeps the context and the location it was given, and shows the
 * location after the message.
 */
public class ProcessingException extends IOException {
    /**
     * Final, and set by every constructor. It is null when unknown, which also drops the location
     * suffix from the message.
     */
    public final ErrorContext location;
    /**
     * Mutable, so a caller that catches the exception can attach the context afterwards through
     * setContext.
     */
    public SourceContext context;
    public TargetPayload accessTarget;

    public ProcessingException(String msg, ErrorContext location) {
        this(msg, location, null);
    }

    public ProcessingException(String msg, ErrorContext location, Throwable cause) {
        super(msg, cause);
        this.location = location;
    }

    public ProcessingException(Throwable cause) {
        super(cause);
        location = null;
    }

    public ProcessingException(SourceContext ctxt, String msg) {
        this(ctxt, msg, (Throwable) null);
    }

    public ProcessingException(SourceContext ctxt, String msg, Throwable cause) {
        this(msg, null, cause);
        context = ctxt;
    }

    public ProcessingException(SourceContext ctxt, String msg, ErrorContext location) {
        this(msg, location, null);
        context = ctxt;
    }

    public ProcessingException setAccessTarget(TargetPayload target) {
        accessTarget = target;
        return this;
    }

    public ProcessingException setContext(SourceContext ctxt) {
        context = ctxt;
        return this;
    }

    /** The stream processor the failure happened in; none at this level. */
    public Object getProcessor() {
        return null;
    }

    @Override
    public String getMessage() {
        String msg = super.getMessage();
        return location == null ? msg : msg + "\n at " + location;
    }
}
