/*
 * An exception for a refused access to an AccessTarget, which passes the Source, message and
 * optional cause up to SerializationException and keeps the target in a public final field. There
 * are two constructors, with and without a chained cause, and the static factories createWithCause
 * and create only forward to them.
 */
package accesserror.core.exception;

import targets.access.model.core.api.types.base.AccessTarget;

import source.core.api.input.reader.Source;

import serialization.core.api.error.mapping.exception.SerializationException;

import unnamed.Marker;

public class AccessViolationException extends SerializationException {
  @Marker
  public final AccessTarget target;

  @Marker
  public AccessViolationException(Source source, String message, AccessTarget target, Throwable e) {
    super(source, message, e);
    // The target is stored as given, with no null check, and getTarget returns this same field.
    this.target = target;
  }

  @Marker
  public static AccessViolationException createWithCause(Source source, String message, AccessTarget target,
      Throwable e) {
    return new AccessViolationException(source, message, target, e);
  }

  @Marker
  public static AccessViolationException create(Source source, String message, AccessTarget target) {
    return new AccessViolationException(source, message, target);
  }

  @Marker
  public AccessViolationException(Source source, String message, AccessTarget target) {
    super(source, message);
    this.target = target;
  }

  @Marker
  public AccessTarget getTarget() {
    return target;
  }
}
