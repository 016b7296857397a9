/*
 * Issues short-lived RSA-signed JWTs for a subject, using a private key read once from the
 * classpath during class initialization. loadSigningKey fills the static signingKey. createToken
 * checks that key through isKeyLoaded and returns null when loading failed.
 */
package brabenor.server.security.token.jwt.util;

import SLaDkiyp3RSiKOv1ySOk.SlADKIyp3rS1k0V1ysOK.SLAdKIYpersiKovIYS0K.JwtBuilder;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Base64;

import jwtkeys.crypto.algorithm.rsa.signing.key.RsaSigningKey;

public final class JwtUtil {
    /**
     * This is set once at class load and is null if loading failed; nothing reloads it.
     */
    public static final RsaSigningKey signingKey = loadSigningKey();

    public JwtUtil() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static String createToken(String subject) {
        if(!isKeyLoaded()) {
            return null;
        }

        return JwtBuilder.builder()
                .issuedAt(Instant.now())
                .expiresAt(Instant.now().plus(90, ChronoUnit.SECONDS))
                .subject(subject)
                .signWith(signingKey);
    }

    public static boolean isKeyLoaded() {
        return signingKey != null;
    }

    // Reads a Base64-encoded PKCS#8 RSA private key from the classpath; returns null on any failure.
    public static RsaSigningKey loadSigningKey() {
        // A missing resource gives a null stream, so readAllBytes throws NullPointerException,
        // which is caught below and turned into a null return.
        try (InputStream in = JwtUtil.class.getResourceAsStream("/jwt_private.key")) {
            String encodedKey = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The basic decoder rejects characters outside the Base64 alphabet, such as newlines
            // or PEM header lines, and throws IllegalArgumentException.
            byte[] keyBytes = Base64.getDecoder().decode(encodedKey);
            return RsaSigningKey.of((RSAKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(keyBytes)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
