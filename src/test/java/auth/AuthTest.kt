/*
 * Checks how the mod handles player tokens. A token that arrives in a state-update payload must
 * reach event-bus listeners as a parsed, active token. Tokens signed with another key, tokens that
 * have expired, malformed text and a null token must all become Invalid. Other tests load the
 * signing key from a jar through a fresh class loader, decode a hand-built compact token into its
 * header fields and claims, and have a spawned host report the player to a local user API server.
 */
package auth

import SLaDkiyp3RSiKOv1ySOk.SlADKIyp3rS1k0V1ysOK.SLAdKIYpersiKovIYS0K.JwtBuilder
import app.auth.token.PlayerToken
import app.auth.token.PlayerToken.Companion.toPlayerToken
import app.net.protocol.packets.state.update.StateUpdatePayload
import client.protocol.event.token.ProtocolTokenUpdateEvent
import events.core.bus.dispatch.system.impl.registry.EventBus
import host.TestHost
import net.NetTest
import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors
import brabenor.server.security.token.jwt.util.JwtUtil
import client.service.api.user.UserApi
import codec.token.factory.CodecFactory
import errors.parse.json.decode.exceptions.JsonParseException
import jwt.auth.token.verify.errors.claims.MissingClaimException
import jwtkeys.crypto.algorithm.rsa.signing.key.RsaSigningKey
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import server.UserApiServer
import java.net.URLClassLoader
import java.nio.file.Files
import java.security.KeyPairGenerator
import java.security.interfaces.RSAKey
import java.time.Instant
import java.util.Base64
import java.util.jar.JarEntry
import java.util.jar.JarOutputStream

class AuthTest {
    /**
     * Builds a token for subject "Steve" with the given expiry. The tests below sign it either
     * with a freshly generated key or with JwtUtil.signingKey, to get a forged token or an expired
     * one.
     */
    private fun signed(key: RsaSigningKey, expiresAt: Instant) =
        JwtBuilder.builder().expiresAt(expiresAt).subject("Steve").signWith(key)

    @Test
    fun `a server token is verified and reaches its listeners, one of another key, expired or malformed is Invalid`() {
        // The listener below fills this in; if no token update event is posted, it stays null and
        // the assertion after run fails.
        var token: PlayerToken? = null
        EventBus.subscribe(ProtocolTokenUpdateEvent::class) { token = it.token }
        TestHost.run(NetTest.payload(StateUpdatePayload(JwtUtil.createToken("Steve"))))
        assertTrue(token.let { it is PlayerToken.Parsed && it.isActive && it.player == "Steve" })
        // A fresh 2048-bit RSA key unrelated to JwtUtil's. A token signed with it is well formed
        // and not yet expired, so only the signature check can reject it.
        val otherKey = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair().private as RSAKey
        val forged = signed(RsaSigningKey.of(otherKey), Instant.now().plusSeconds(90))
        // The forged token still names its subject, so the expected Invalid carries both the raw
        // token and "Steve"; the expired case expects the same shape.
        assertEquals(PlayerToken.Invalid(forged, "Steve"), StateUpdatePayload(forged).toPlayerToken())
        // Signed with the real key but expired one second ago, so only the expiry check can reject
        // it.
        val expired = signed(JwtUtil.signingKey, Instant.now().minusSeconds(1))
        assertEquals(PlayerToken.Invalid(expired, "Steve"), StateUpdatePayload(expired).toPlayerToken())
        // Neither text that is not a token nor a null token yields a subject, so both give the
        // argument-less Invalid.
        assertEquals(PlayerToken.Invalid(), StateUpdatePayload("not a token").toPlayerToken())
        assertEquals(PlayerToken.Invalid(), StateUpdatePayload(null).toPlayerToken())
    }

    @Test
    fun `the signing key loads from inside a packaged jar`() {
        // The jar holds only the key resource, copied from the test classpath.
        val jar = Files.createTempFile("key", ".jar")
        JarOutputStream(Files.newOutputStream(jar)).use {
            it.putNextEntry(JarEntry("jwt_private.key"))
            it.write(JwtUtil::class.java.getResourceAsStream("/jwt_private.key")!!.readAllBytes())
        }
        val classes = JwtUtil::class.java.protectionDomain.codeSource.location
        // With a null parent, JwtUtil is loaded again from the temp jar and its own code source,
        // not from this loader. invoke(null) calls loadSigningKey as a static method.
        URLClassLoader(arrayOf(jar.toUri().toURL(), classes), null).use {
            assertNotNull(it.loadClass(JwtUtil::class.java.name).getMethod("loadSigningKey").invoke(null))
        }
    }

    @Test
    fun `a compact token decodes to its header and claims`() {
        // Encodes each part as unpadded Base64url, the form compact tokens use.
        fun part(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())
        // The signature part is arbitrary; the test expects decoding to succeed whatever that part
        // holds.
        val token = part("""{"alg":"RS256","typ":"JWT","cty":"text","kid":"k1"}""") + "." +
            part("""{"iss":"srv","aud":"mod","exp":100,"level":7}""") + ".c2ln"
        val jwt = CodecFactory().createReadToken(token)
        assertEquals(listOf("RS256", "JWT", "text", "k1"), listOf(jwt.algorithm, jwt.type, jwt.contentType, jwt.keyId))
        // A single "aud" string comes back as a one-element list, and "exp" 100 becomes the
        // instant 100 seconds after the epoch.
        assertEquals(listOf("srv", listOf("mod"), Instant.ofEpochSecond(100), 7, token),
            listOf(jwt.issuer, jwt.audience, jwt.expiresAt, jwt.getClaim("level").integer, jwt.token))
        // The payload has no "sub", so asking for the subject throws, and the exception names the
        // missing claim.
        assertEquals("sub", assertThrows<MissingClaimException> { JwtBuilder.decode(token).subject() }.claimName)
        // Both malformed tokens must fail with a JSON parse error rather than some other
        // exception.
        assertThrows<JsonParseException> { CodecFactory.createToken("e30.bm90IGpzb24.x") }
        assertThrows<JsonParseException> { CodecFactory.createToken("*.*.*") }
    }

    @Test
    fun `a valid token updates the player at the user API with the mod's version and the joined server`() {
        // Port 0 lets the system pick a free port; baseUrl reaches the spawned host through
        // mod.api.url and the UserApi client below.
        val server = UserApiServer(0)
        try {
            // spawn returns only after that process exits, so the queries below see what it sent
            // before quitting.
            TestHost.spawn(TestHost.freshDir("auth"), listOf("-Dmod.api.url=" + server.baseUrl()),
                "join play", NetTest.payload(StateUpdatePayload(JwtUtil.createToken("Steve"))), "tick 20")
            val api = UserApi(server.baseUrl())
            // Only Steve was reported, so a query for Steve and Alex returns one entry, and only
            // Steve passes the active filter.
            assertEquals(mapOf("Steve" to mapOf("server" to "play", "version" to BackgroundExecutors.Metadata.version, "subscribe" to "true")),
                api.updateDisplayNames(listOf("Steve", "Alex")).get())
            assertEquals(listOf("Steve"), api.updateActiveFilter(listOf("Steve", "Alex")).get())
        } finally {
            // Runs even when an assertion fails, stopping the HTTP server without delay.
            server.http.stop(0)
        }
    }
}
