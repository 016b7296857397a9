/*
 * Exception for instantiation failures, built on ProcessingException with a source context, a
 * message, an error context and a cause. The setters assign inherited fields and return this so
 * calls can be chained.
 */
package errors.instantiation.model.runtime.support.exceptions;

import failures.processing.model.runtime.support.common.base.ProcessingException;

import payloads.request.model.runtime.data.TargetPayload;

import errors.core.model.context.api.data.base.ErrorContext;

import sources.input.model.runtime.context.SourceContext;

import unnamed.Marker;

public class InstantiatorException extends ProcessingException
{
    public static final long serialVersionUID = 2L;

    @Override
    @Marker
    public InstantiatorException setAccessTarget(TargetPayload target) {
        // Returning this keeps the narrower InstantiatorException type for chained calls.
        accessTarget = target;
        return this;
    }
    
    @Marker
    public InstantiatorException(SourceContext ctxt, String msg, ErrorContext errorContext) {
        super(ctxt, msg, errorContext);
    }

    @Marker
    public InstantiatorException(SourceContext ctxt, String msg, ErrorContext errorContext, Throwable e) {
        // The four-argument form passes no context to super and assigns it just below instead.
        super(msg, errorContext, e);
        context = ctxt;
    }

    @Override
    @Marker
    public InstantiatorException setContext(SourceContext ctxt) {
        context = ctxt;
        return this;
    }

    
    @Deprecated
    @Marker
    public InstantiatorException(String msg, ErrorContext errorContext, Throwable problem) {
        super(msg, errorContext, problem);
    }
    
    @Deprecated
    @Marker
    public InstantiatorException(String message, ErrorContext errorContext) {
        // The null cause makes this match the three-argument deprecated form with no cause given.
        super(message, errorContext, null);
    }

    @Marker
    public InstantiatorException(SourceContext ctxt, String msg)
    {
        // Here no error context is supplied at all.
        super(ctxt, msg);
    }

    @Marker
    public InstantiatorException(SourceContext ctxt,
            String msg, Throwable problem)
    {
        super(ctxt, msg, problem);
    }
}
