/*
 * pool is the object itself. executorService fetches the client singleton on each call and returns
 * it as a Runnable executor.
 */
package executors.pool.provider.core.api.base.service

import net.minecraft.class_310
import net.minecraft.class_3846

/** The executor of executeOnPool and runWithTimeout: the client's own task queue, run on its thread. */
object ExecutorProvider {
    val pool = this

    fun executorService(): class_3846<Runnable> = class_310.method_1551()
}
