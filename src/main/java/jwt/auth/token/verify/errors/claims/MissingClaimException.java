/*
 * Signals that a claim is absent from a JWT and keeps its name in claimName, alongside the
 * formatted message.
 */
package jwt.auth.token.verify.errors.claims;

import tokens.exceptions.claims.ClaimException;

import unnamed.Marker;

public class MissingClaimException extends ClaimException {
   public final String claimName;

   @Marker
   public MissingClaimException(String claimName) {
      super(String.format("The Claim '%s' is not present in the JWT.", claimName));
      this.claimName = claimName;
   }

   @Marker
   public String getClaimName() {
      return this.claimName;
   }
}
