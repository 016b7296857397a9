/*
 * Checks RS256 signatures. verify builds a new SHA256withRSA Signature on each call, using the
 * held key as the public key. It feeds in the content as UTF-8 bytes and checks the result against
 * the Base64url-decoded signature. fromKey is the public way in, and signature() is protected and
 * can be overridden.
 */
package lib.jwt.security.algorithms.rsa.impl;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAKey;
import java.util.Base64;

/** RS256 (RSA with SHA-256) over a token's "header.payload" text. */
public class RsaAlgorithm {
    public static final String NAME = "RS256";

    public final RSAKey key;

    protected RsaAlgorithm(RSAKey key) {
        this.key = key;
    }

    public static RsaAlgorithm fromKey(RSAKey key) {
        return new RsaAlgorithm(key);
    }

    protected Signature signature() throws GeneralSecurityException {
        return Signature.getInstance("SHA256withRSA");
    }

    /** Whether the Base64url signature was made over the content with the private key of this public key. */
    public boolean verify(String content, String signature) {
        try {
            Signature verifier = signature();
            verifier.initVerify((PublicKey) key);
            verifier.update(content.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.getUrlDecoder().decode(signature));
        } catch (GeneralSecurityException e) {
            // Any GeneralSecurityException, such as an unavailable algorithm or an unusable key,
            // makes verify return false instead of throwing.
            return false;
        }
    }
}
