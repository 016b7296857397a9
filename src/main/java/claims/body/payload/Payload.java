/*
 * Gives read access to a token's claims: each registered claim has a typed getter, the three dates
 * come both as Instant and as Date, and getClaim reaches any claim by name as a Claim.
 */
package claims.body.payload;

import claimvalue.model.api.data.values.claim.Claim;

import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** A token's claims, the registered ones by name; dates are epoch seconds. */
public interface Payload {
    String getIssuer();

    String getSubject();

    List getAudience();

    Instant getExpiresAt();

    Date getExpiresAtDate();

    Instant getNotBefore();

    Date getNotBeforeDate();

    Instant getIssuedAt();

    Date getIssuedAtDate();

    String getJwtId();

    Claim getClaim(String name);

    Map getClaims();
}
