/*
 * Event carrying text and a set of completions, with a slot where a handler can place a future
 * list result.
 */
package events.chat.completion

import eventbus.core.api.types.base.events.Event
import java.util.concurrent.CompletableFuture

class CompletionRequest(
    val text: String,
    val completion: Set<String>
) : Event {

    /**
     * Stays null unless some handler assigns it.
     */
    var future: CompletableFuture<List<String>>? = null

}
