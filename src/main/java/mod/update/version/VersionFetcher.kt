/*
 * Keeps a future holding the project's release list and refreshes it over HTTP. Refreshes start
 * when the fetcher is built and repeat on a timer. Each refresh runs through the tick scheduler
 * and sends a GET request. It parses the JSON body into a list and completes the current future.
 * Callers read the list through awaitVersions, which blocks for a short time.
 */
package mod.update.version

import client.update.model.VersionInfo as ModrinthVersion
import com.google.gson.reflect.TypeToken
import network.http.client.support.requests.request
import mod.util.json.JsonHelper
import client.scheduling.ticks.service.TickScheduler

import unnamed.Marker

import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

import kotlin.time.Duration.Companion.minutes

class VersionFetcher @Marker constructor() {
    @get:Marker
    var versions = CompletableFuture<List<ModrinthVersion>>()
        private set

    init {
        // Refresh right away, then every three minutes
        TickScheduler.scheduleRepeating(
            0.minutes, 3.minutes
        ) {
            refresh()
        }
    }

    @Marker
    fun refresh() {
        TickScheduler.schedule {
            // A completed future cannot be completed again, so it is replaced; a pending future is
            // kept, so callers already waiting on it receive this result.
            if (versions.isDone || versions.isCancelled) {
                versions = CompletableFuture()
            }
            request(
                VERSIONS_URL,
                "GET",
                emptyMap(),
                HttpResponse.BodyHandlers.ofString(),
                HttpRequest.BodyPublishers.noBody()
            )
                .thenApply {
                    // The body is parsed as a list of releases.
                    @Suppress("UNCHECKED_CAST") (JsonHelper.fromJson(
                        it.body(),
                        TypeToken.getParameterized(List::class.java, ModrinthVersion::class.java).type
                    ) as List<ModrinthVersion>)
                }
                .thenAccept {
                    versions.complete(it)
                }
                .exceptionally {
                    // On any failure the waiting callers get an empty list
                    versions.complete(emptyList())
                    // Returning null turns the failure into a normal result, so the exception does
                    // not spread further.
                    null
                }
        }
    }

    @Marker
    fun awaitVersions(): List<ModrinthVersion> {
        // Throws TimeoutException if no result arrives within one second, for example while the
        // first request is still pending.
        return versions.get(1L, TimeUnit.SECONDS)
    }

    companion object {
        // The system property releases.url points it at another server.
        val VERSIONS_URL get() = System.getProperty("releases.url", "https://api.modrinth.com") + "/v2/project/lorrinia/version"
    }
}
