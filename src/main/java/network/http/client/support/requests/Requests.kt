/*
 * Sends HTTP requests through one shared java.net.http client and returns futures. The general
 * form takes a body handler and a body publisher. The short form sends no body and reads text.
 * thenApplyRes maps the response. A malformed URL makes URI.create throw before anything is sent.
 */
package network.http.client.support.requests

import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.concurrent.CompletableFuture

/**
 * One client serves every request. It is created when this top-level property is first
 * initialized.
 */
val httpClient: HttpClient = HttpClient.newHttpClient()

/** Sends the request without blocking; the future completes with the response, whatever its status. */
fun <T> request(
    url: String,
    method: String,
    headers: Map<String, String>,
    handler: HttpResponse.BodyHandler<T>,
    body: HttpRequest.BodyPublisher,
): CompletableFuture<HttpResponse<T>> = httpClient.sendAsync(
    HttpRequest.newBuilder(URI.create(url)).method(method, body).apply { headers.forEach { (k, v) -> header(k, v) } }.build(),
    handler
)

/** A request with no body whose response body is read as text. */
fun request(url: String, method: String, headers: Map<String, String>) =
    request(url, method, headers, HttpResponse.BodyHandlers.ofString(), HttpRequest.BodyPublishers.noBody())

/** Maps the response once it has come. */
fun <T, R> CompletableFuture<HttpResponse<T>>.thenApplyRes(block: (HttpResponse<T>) -> R): CompletableFuture<R> = thenApply(block)
