package events.chat.completion

import eventbus.core.api.types.base.events.Event as Event2
import java.util.concurrent.CompletableFuture

class CompletionRequest(
    val text: String,
    val completion: Set<String>
) : Event2 {

    /**
     * Null until something assigns it, so readers must check first.
     */
    var future: CompletableFuture<List<String>>? = null

}
