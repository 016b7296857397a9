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

@Marker fun Any.logger() = loggerNamed(this::class.simpleName!!)
