/*
 * Signs text by taking a Signature from RsaAlgorithm and initializing it with the key as a
 * PrivateKey. It then feeds in the UTF-8 bytes and encodes the result as unpadded Base64url.
 */
package jwtkeys.crypto.algorithm.rsa.signing.key;

import lib.jwt.security.algorithms.rsa.impl.RsaAlgorithm;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAKey;
import java.util.Base64;

/** An RSA private key that signs tokens with RS256. */
public class RsaSigningKey extends RsaAlgorithm {
    protected RsaSigningKey(RSAKey key) {
        super(key);
    }

    /**
     * The public way to create one; the constructor is protected.
     */
    public static RsaSigningKey of(RSAKey key) {
        return new RsaSigningKey(key);
    }

    /** The Base64url signature of the content. */
    public String sign(String content) {
        try {
            Signature signer = signature();
            signer.initSign((PrivateKey) key);
            signer.update(content.getBytes(StandardCharsets.UTF_8));
            // A 256-byte signature becomes 342 characters, with no trailing '='.
            return Base64.getUrlEncoder().withoutPadding().encodeToString(signer.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Can't sign with this key", e);
        }
    }
}
