/*
 * Single hook for outgoing chat text; it hands the message to the emoji table's symbol
 * replacement.
 */
package filter.client.chat.outgoing.message

import core.features.chat.emoji.model.Emoji

/** Changes an outgoing chat message before it leaves: emoji symbols become their `:id:` keys. */
object ChatFilter {
    fun filter(message: String) = Emoji.replaceSymbols(message)
}
