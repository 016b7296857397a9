package accesserror.core.exception;

import targets.access.model.core.api.types.base.AccessTarget;

import source.core.api.input.reader.Source;

import serialization.core.api.error.mapping.exception.SerializationException;

import unnamed.Marker;

/**
 * A serialization failure that also records the AccessTarget involved, exposed both as a public
 * final field and through getTarget.
 */
public class AccessViolationException extends SerializationException {
  @Marker
  public final AccessTarget target;

  @Marker
  public AccessViolationException(Source k, String s, AccessTarget target, Throwable e) {
    super(k, s, e);
    this.target = target;
  }

  @Marker
  public static AccessViolationException createWithCause(Source k, String s, AccessTarget target,
      Throwable e) {
    return new AccessViolationException(k, s, target, e);
  }

  @Marker
  public static AccessViolationException create(Source k, String s, AccessTarget target) {
    return new AccessViolationException(k, s, target);
  }

  @Marker
  public AccessViolationException(Source k, String s, AccessTarget target) {
    super(k, s);
    this.target = target;
  }

  @Marker
  public AccessTarget getTarget() {
    return target;
  }
}
