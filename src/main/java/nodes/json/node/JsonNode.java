/*
 * Exposes the standard token claims by name over a Jackson object tree. Each getter builds a Claim
 * for one key and asks it for text, a list, an Instant or a Date. Claims are read from the tree on
 * every call, so later changes to the tree show up. What a missing key yields is left to Claim.
 */
package nodes.json.node;

import claimvalue.model.api.data.values.claim.Claim;
import claims.body.payload.Payload;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A token's claims as read from its JSON object. */
public final class JsonNode implements Payload {
    /**
     * The caller's tree is stored, not copied.
     */
    public final ObjectNode tree;

    public JsonNode(ObjectNode tree) {
        this.tree = tree;
    }

    @Override
    public String getIssuer() {
        return getClaim("iss").getText();
    }

    @Override
    public String getSubject() {
        return getClaim("sub").getText();
    }

    /** A single audience string gives a list of one. */
    @Override
    public List getAudience() {
        Claim aud = getClaim("aud");
        // The text check comes first, so a plain string never reaches the list conversion.
        return aud.getText() != null ? List.of(aud.getText()) : aud.getList(String.class);
    }

    @Override
    public Instant getExpiresAt() {
        return getClaim("exp").getInstant();
    }

    @Override
    public Date getExpiresAtDate() {
        return getClaim("exp").getDate();
    }

    @Override
    public Instant getNotBefore() {
        return getClaim("nbf").getInstant();
    }

    @Override
    public Date getNotBeforeDate() {
        return getClaim("nbf").getDate();
    }

    @Override
    public Instant getIssuedAt() {
        return getClaim("iat").getInstant();
    }

    @Override
    public Date getIssuedAtDate() {
        return getClaim("iat").getDate();
    }

    @Override
    public String getJwtId() {
        return getClaim("jti").getText();
    }

    @Override
    public Claim getClaim(String name) {
        // Jackson's get returns null for an absent key, so the Claim then receives null.
        return new Claim(tree.get(name));
    }

    @Override
    public Map getClaims() {
        // LinkedHashMap keeps the tree's field order.
        Map<String, Claim> claims = new LinkedHashMap<>();
        // Every field becomes a Claim, the registered names and any others alike.
        tree.fieldNames().forEachRemaining(name -> claims.put(name, getClaim(name)));
        return claims;
    }
}
