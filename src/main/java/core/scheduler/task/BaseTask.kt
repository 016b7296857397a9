package core.scheduler.task

import api.scheduling.shared.core.task.model.types.Task

import core.shared.util.logging.logFailure
import logging.scheduler.task.internal.support.TaskLogger
import org.slf4j.Logger

abstract class BaseTask(
   private val taskId: Int,
   override val action: Task.() -> Unit,
   open val limit: Int
) : Task {
   override var terminationHandler: (Task) -> Unit = {}

   override var executionCount: Int = 0
   override var isTerminated: Boolean = false
   override val isActive: Boolean
      get() = !isTerminated
   override val id: Int
      get() = taskId

   override fun terminate() {
      if (isTerminated) {
         return
      }
      // Set before the handler, so a handler calling terminate returns early and a throwing
      // handler still leaves the task ended.
      isTerminated = true
      syncCatching(errorLogger = TaskLogger.logger, errorMsg = "Error while processing task termination handler: $id") {
         terminationHandler(this)
      }
   }

   open fun runAction() {
      action()
   }

   override fun execute() {
      // Counted before running, so failed runs count too; limit 0 stops after one run.
      executionCount++
      syncCatching(errorLogger = TaskLogger.logger, errorMsg = "Error while task execution: $id") {
         runAction()
      }
      // A non-negative limit ends the task once it has run that many times
      if (limit in 0..executionCount) {
         terminate()
      }
   }

   open fun onTermination(block: (Task) -> Unit) {
      terminationHandler = block
   }
}

/** Runs the block on this thread; a failure is logged with the message instead of thrown. */
fun syncCatching(errorLogger: Logger, errorMsg: String, block: () -> Unit) = errorLogger.logFailure(errorMsg, block)
