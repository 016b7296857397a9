/*
 * Hands out SLF4J loggers named after an object's runtime class, through an extension, a top-level
 * function or a factory object that all call logger(). logFailure runs a block in runCatching and
 * logs any failure at error level.
 */
package core.shared.util.logging

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import unnamed.Marker

@Marker fun loggerNamed(name: String) = LoggerFactory.getLogger(name)

// Runs the block and logs any thrown exception with the given message.
@Marker fun <T> Logger.logFailure(message: String? = null, block: () -> T): Result<T> =
    runCatching { block() }.also { result ->
        if (result.isFailure) error(message, result.exceptionOrNull())
    }

/**
 * simpleName is null for anonymous objects, so the !! throws there.
 */
@Marker fun Any.logger() = loggerNamed(this::class.simpleName!!)

/** A logger named after the calling class: `createLogger()` inside a class, or `createLogger(owner)`. */
fun Any.createLogger() = logger()
@JvmName("createLoggerFor") fun createLogger(owner: Any) = owner.logger()

/** The same loggers for callers that ask a factory: `LoggerFactory2.getLogger(this)`. */
object LoggerFactory2 {
    fun getLogger(owner: Any) = owner.logger()
}
