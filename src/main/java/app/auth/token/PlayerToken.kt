/*
 * Turns the token carried by a StateUpdatePayload into a PlayerToken. The result is Parsed when
 * verification against the RSA public key from the /token.pub resource succeeds, and Invalid
 * otherwise. If verification throws, the stack trace is printed and the token is decoded without
 * checks, only to keep its subject as the player name. Parsed computes expiry and time left from
 * the current clock on every read. Invalid always reports itself as expired and inactive.
 */
package app.auth.token

import SLaDkiyp3RSiKOv1ySOk.SlADKIyp3rS1k0V1ysOK.SLAdKIYpersiKovIYS0K.JwtBuilder

import app.net.protocol.packets.state.update.StateUpdatePayload

import lib.jwt.security.algorithms.rsa.impl.RsaAlgorithm

import java.security.KeyFactory
import java.security.interfaces.RSAKey
import java.security.spec.X509EncodedKeySpec
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.util.Base64

sealed interface PlayerToken {

    val token: String

    val player: String

    val expiresAt: Instant

    val isValid: Boolean

    val isExpired: Boolean

    val isActive: Boolean

    data class Parsed(
        override val token: String,
        override val player: String,
        override val expiresAt: Instant,
    ) : PlayerToken {

        override val isValid: Boolean = true

        /**
         * Read against Instant.now() each time, so one Parsed value turns expired once expiresAt
         * passes; at exactly expiresAt, isAfter is false and it is still active.
         */
        override val isExpired: Boolean
            get() = Instant.now().isAfter(expiresAt)

        /**
         * Becomes negative after expiry, which is why toString shows it only while the token is
         * not expired.
         */
        val timeLeft: Duration
            get() = Duration.between(Instant.now(), expiresAt)

        override val isActive: Boolean
            get() = !isExpired

        override fun toString(): String {
            return "PlayerToken(" +
                "name=$player, " +
                (if(isExpired) "expired=true" else "expireIn=${timeLeft.seconds}") +
                ")"
        }

    }

    data class Invalid(
        private val rawToken: String? = null,
        private val rawPlayer: String? = null,
    ) : PlayerToken {
        /**
         * These throw IllegalStateException when the matching constructor argument was null, as
         * with the no-argument Invalid().
         */
        override val token: String
            get() = rawToken ?: throw IllegalStateException("Invalid token")
        override val player: String
            get() = rawPlayer ?: throw IllegalStateException("Invalid token")
        override val expiresAt: Instant
            get() = throw UnsupportedOperationException("Invalid token")
        override val isValid: Boolean = false
        override val isExpired: Boolean = true
        override val isActive: Boolean = false

        override fun toString(): String {
            return "InvalidToken(player=$rawPlayer)"
        }

    }

    companion object {
        // Verifier built from the bundled RSA public key
        private val parser = (KeyFactory.getInstance("RSA").generatePublic(
            X509EncodedKeySpec(
                Base64.getDecoder().decode(PlayerToken::class.java.getResource("/token.pub")?.readBytes()?.toString(Charsets.UTF_8))
            )
        ) as RSAKey).let { JwtBuilder.require(RsaAlgorithm.fromKey(it)) }.build().toParser()

        fun StateUpdatePayload.toPlayerToken(): PlayerToken {
            // A payload without a token yields an Invalid with neither field set.
            if(token == null) return Invalid()
            runCatching {
                parser.verify(token).let {
                   Parsed(
                       token, it.subject(), it.expiresAt().atZone(ZoneId.systemDefault()).toInstant()
                   )
               }
            }.onFailure { it.printStackTrace() }.getOrNull()?.let { return it }
            // Unverified tokens are only decoded to keep the player name
            return runCatching {
                // Any failure while decoding falls back to an empty Invalid().
                JwtBuilder.decode(token).let {
                    Invalid(token, it.subject())
                }
            }.getOrNull() ?: Invalid()
        }
    }


}
