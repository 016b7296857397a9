/*
 * A contract for errors that describe themselves and report recoverability.
 */
package report.core.api.error.info.contract;

import unnamed.Marker;

public interface Reportable {
  @Marker
  String describe();

  @Marker
  boolean isRecoverable();
}
