/*
 * One shared logger named TaskLogger, created when the object is first touched.
 */
package logging.scheduler.task.internal.support

import core.shared.util.logging.loggerNamed

/** The logger that scheduled tasks report their failures to. */
object TaskLogger {
    val logger = loggerNamed("TaskLogger")
}
