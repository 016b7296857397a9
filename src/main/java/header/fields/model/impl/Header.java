/*
 * Gives read-only access to the header's standard fields and looks up any other header claim by
 * name.
 */
package header.fields.model.impl;

import claimvalue.model.api.data.values.claim.Claim;

/** A token's JOSE header. */
public interface Header {
    String getAlgorithm();

    String getType();

    String getContentType();

    String getKeyId();

    Claim getHeaderClaim(String name);
}
