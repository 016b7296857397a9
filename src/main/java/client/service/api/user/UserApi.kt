/*
 * Wraps an HTTP user API whose URLs are built by appending paths straight onto the api prefix, so
 * that prefix needs its trailing slash. updateUser sends a bearer token with its settings in the
 * query string. The other two methods post a collection serialized as JSON and use thenApplyRes to
 * parse the string reply body.
 */
package client.service.api.user

import common.lib.data.format.serial.json.convert.fromJson
import common.lib.data.format.serial.json.convert.toJson
import network.http.client.support.requests.request
import network.http.client.support.requests.thenApplyRes
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import unnamed.Marker

class UserApi @Marker constructor(@get:Marker val api: String) {
    /**
     * Only the Authorization header is sent, and no body or response handler is passed, so the
     * result type comes from request's defaults.
     */
    @Marker
    fun updateUser(token: String, version: String, server: String, subscribe: Boolean) =
        request(
            "${api}user/update?server=$server&version=$version&subscribe=$subscribe",
            "POST",
            mapOf("Authorization" to "Bearer $token")
        )

    @Marker
    fun updateDisplayNames(names: Collection<*>) = request(
        "${api}user/data/displayNames",
        "POST",
        mapOf(
            "Content-Type" to "application/json",
            "Accept" to "application/json"
        ),
        HttpResponse.BodyHandlers.ofString(),
        HttpRequest.BodyPublishers.ofString(names.toJson())!!
    ).thenApplyRes { response: HttpResponse<String> ->
        response.body().fromJson<Map<String, *>>()
    }

    /**
     * This has the same request shape as updateDisplayNames, but the reply here is parsed as a
     * list rather than a map.
     */
    @Marker
    fun updateActiveFilter(names: Collection<*>) = request(
        "${api}user/active/filter",
        "POST",
        mapOf(
            "Content-Type" to "application/json",
            "Accept" to "application/json"
        ),
        HttpResponse.BodyHandlers.ofString(),
        HttpRequest.BodyPublishers.ofString(names.toJson())!!
    ).thenApplyRes { response: HttpResponse<String> ->
        response.body().fromJson<List<*>>()
    }
}
