/*
 * Downloads a CSV table of emojis on a scheduler task and uses it to replace single-character
 * symbols in text with emoji keys. The map starts empty, so until a fetch succeeds, lookups return
 * null and text passes through unchanged. A failed fetch logs the error and tries again 10 seconds
 * later, repeating until it succeeds.
 */
package core.features.chat.emoji.model

import app.timing.tasks.scheduling.Scheduler
import core.shared.util.logging.loggerNamed as getLogger
import java.net.URI
import kotlin.io.readBytes
import kotlin.time.Duration.Companion.seconds

/**
 * The key defaults to the id in colons, so id "smile" gives ":smile:".
 */
data class Emoji(val name: String, val id: String, val symbol: String, val key: String = ":$id:") {
    companion object {
        private val logger = getLogger("Emojis")
        /** The sheet's CSV export; the system property mod.emoji.url gives another address. */
        const val SHEET_URL = "https://docs.google.com/spreadsheets/d/SHEET_ID/export?format=csv&id=SHEET_ID"
        /**
         * The fetch task swaps in a whole new map, and this makes that swap visible to other
         * threads.
         */
        @Volatile
        var emojis = mapOf<String, Emoji>()
            private set

        fun scheduleFetch() {
            Scheduler.execute {
                // A row with fewer than three fields throws here, so the old map is kept. If two
                // rows share a symbol, the later row wins.
                val result = runCatching {
                    // Skips the header row; columns are name, id, symbol
                    emojis = URI(System.getProperty("mod.emoji.url", SHEET_URL)).toURL().readBytes().toString(Charsets.UTF_8)
                        .lines().drop(1).map { it.split(",") }
                        .associate { (name, id, symbol) -> symbol to Emoji(name, id, symbol) }
                }

                result.onFailure { logger.error("Error fetching emojis, retry in 10 seconds", it) }
                result.onFailure { Scheduler.schedule(10.seconds) { scheduleFetch() } }
            }
        }

        fun emojiForSymbol(symbol: String) = emojis[symbol]

        /**
         * Each Char is looked up on its own, so only one-character symbols can ever match.
         */
        fun replaceSymbols(text: String) = text.map { emojiForSymbol(it.toString())?.key ?: it.toString() }
            .joinToString(separator = "")
    }
}
