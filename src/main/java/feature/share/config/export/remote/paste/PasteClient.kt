/*
 * Talks to a paste server at baseUrl, and each call returns a CompletableFuture that completes
 * once the HTTP reply is parsed. upload posts the content after toJson, reads the reply as a
 * JsonObject and hands it to extractKey. fetch reads the raw/key path and turns the body into a
 * String with fromJson. The two calls share only baseUrl, which is read once when the object is
 * first used.
 */
package feature.share.config.export.remote.paste

import network.http.client.support.requests.request as sentRequest

import com.google.gson.JsonObject

import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.concurrent.CompletableFuture

import mod.util.json.JsonHelper.fromJson
import mod.util.json.JsonHelper.toJson

object PasteClient {

    // The system property paste.url points it at another server.
    val baseUrl: String = System.getProperty("paste.url", "https://paste.example")

    // Uploads the content and completes with the key of the new paste.
    fun upload(content: String): CompletableFuture<String> =
        sentRequest(
            "$baseUrl/documents",
            "POST",
            emptyMap(),
            HttpResponse.BodyHandlers.ofString(),
            HttpRequest.BodyPublishers.ofString(
                toJson(content)
            )
        ).thenApply {
            fromJson(
                it.body(),
                JsonObject::class.java
            ) as JsonObject
        }.thenApply(::extractKey)

    /**
     * Completes with whatever fromJson yields for the body, which the cast allows to be null; an
     * exception from the request or the parse fails the future instead.
     */
    fun fetch(key: String): CompletableFuture<String?> =
        sentRequest(
            "$baseUrl/raw/$key",
            "GET",
            emptyMap(),
            HttpResponse.BodyHandlers.ofString(),
            HttpRequest.BodyPublishers.noBody()
        ).thenApply {
            fromJson(
                it.body(),
                String::class.java
            ) as String?
        }

    private fun extractKey(json: JsonObject): String {
        // If the reply has no key field, the get returns null and asString throws, which fails the
        // future returned by upload.
        return json["key"].asString
    }
}
