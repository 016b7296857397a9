/*
 * Builds, signs and checks compact tokens signed with RSA. A builder from builder() gathers
 * claims, and signWith encodes a fixed header and the claims as unpadded Base64url JSON, joins
 * them with dots and appends the key's signature. A builder from require() only carries the
 * algorithm into a Parser, which demands the RsaAlgorithm name, a matching signature and an
 * unexpired "exp". decode() alone skips every check.
 */
package SLaDkiyp3RSiKOv1ySOk.SlADKIyp3rS1k0V1ysOK.SLAdKIYpersiKovIYS0K;

import codec.token.factory.CodecFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import errors.parse.json.decode.exceptions.JsonParseException;
import jwt.auth.token.verify.errors.claims.MissingClaimException;
import jwtkeys.crypto.algorithm.rsa.signing.key.RsaSigningKey;
import lib.jwt.security.algorithms.rsa.impl.RsaAlgorithm;
import reading.json.reader.JsonReader;
import sLADKiyperS1kOV1Ys0k.IxtaRio.SladkIyP3RsIKOv1YSOK.SladK1ypErs1K0VIYSoK.sLadkIypErsIKOVIys0k.slADKiyp3rSiK0vIysOK.SettingKeys;
import tokens.exceptions.claims.ClaimException;

import java.time.Instant;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Signs compact tokens ({@code builder()...signWith(key)}), checks them ({@code require(algorithm).build().toParser().verify(token)})
 * and decodes them unchecked ({@code decode(token)}).
 */
public final class JwtBuilder {
    /**
     * Insertion order is kept, so the payload JSON lists claims in the order the setters were
     * called; setting a claim twice replaces its value but keeps its first position.
     */
    public final Map<String, Object> claims = new LinkedHashMap<>();
    public final RsaAlgorithm algorithm;

    private JwtBuilder(RsaAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    public static JwtBuilder builder() {
        return new JwtBuilder(null);
    }

    public static JwtBuilder require(RsaAlgorithm algorithm) {
        return new JwtBuilder(algorithm);
    }

    public static Claims decode(String token) {
        // Nothing is checked here: a forged or expired token still decodes, and a missing claim
        // fails only when its getter is read.
        return new Claims(CodecFactory.createToken(token));
    }

    public JwtBuilder issuedAt(Instant at) {
        // Whole seconds since the epoch; the fraction is dropped, e.g. an Instant 1000.9 seconds
        // after the epoch is stored as 1000.
        claims.put("iat", at.getEpochSecond());
        return this;
    }

    public JwtBuilder expiresAt(Instant at) {
        claims.put("exp", at.getEpochSecond());
        return this;
    }

    public JwtBuilder subject(String subject) {
        claims.put("sub", subject);
        return this;
    }

    /** The compact token: Base64url header and claims, and their signature. */
    public String signWith(RsaSigningKey key) {
        // The signature covers exactly this text. verify rebuilds the same text from the token's
        // stored header and payload parts rather than from decoded claims.
        String content = encode(Map.of("alg", RsaAlgorithm.NAME, "typ", "JWT")) + "." + encode(claims);
        return content + "." + key.sign(content);
    }

    public JwtBuilder build() {
        return this;
    }

    public Parser toParser() {
        return new Parser(algorithm);
    }

    private static String encode(Object part) {
        try {
            // Padding is stripped, as compact tokens use it: 4 JSON bytes give 6 characters here,
            // where padded Base64 would append "==" to make 8.
            return Base64.getUrlEncoder().withoutPadding().encodeToString(JsonReader.getMapper().writeValueAsBytes(part));
        } catch (JsonProcessingException e) {
            throw new JsonParseException(e.getOriginalMessage(), e);
        }
    }

    /** Checks a token's algorithm, signature and expiry. */
    public static final class Parser {
        public final RsaAlgorithm algorithm;

        public Parser(RsaAlgorithm algorithm) {
            this.algorithm = algorithm;
        }

        public Claims verify(String token) {
            Claims claims = decode(token);
            SettingKeys jwt = claims.token;
            // The name is checked first, so a token whose header names another algorithm is
            // rejected before any signature work. Both failures throw the same SecurityException.
            if (!RsaAlgorithm.NAME.equals(jwt.getAlgorithm())
                    || !algorithm.verify(jwt.getHeaderPart() + "." + jwt.getPayloadPart(), jwt.getSignature())) {
                throw new SecurityException("The token's signature doesn't match the key.");
            }
            // expiresAt() throws MissingClaimException when there is no "exp", so a token without
            // expiry never verifies. isAfter is strict, so at the exact expiry instant the token
            // still passes.
            if (Instant.now().isAfter(claims.expiresAt())) {
                throw new ClaimException("The token expired at " + claims.expiresAt() + ".");
            }
            return claims;
        }
    }

    /** A decoded token's claims; reading one that is absent raises MissingClaimException. */
    public static final class Claims {
        public final SettingKeys token;

        public Claims(SettingKeys token) {
            this.token = token;
        }

        public String subject() {
            return present("sub", token.getSubject());
        }

        public Instant expiresAt() {
            return present("exp", token.getExpiresAt());
        }

        private static <T> T present(String name, T value) {
            // For example, subject() on a token without "sub" throws MissingClaimException("sub")
            // instead of returning null.
            if (value == null) {
                throw new MissingClaimException(name);
            }
            return value;
        }
    }
}
