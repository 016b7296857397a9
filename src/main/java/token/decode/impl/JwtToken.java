/*
 * Decodes a compact dot-separated token into a Header and a Payload and exposes their values
 * through the SettingKeys accessors. The constructor splits the string, Base64url-decodes the
 * first two segments as UTF-8 text and hands them to a JsonReader. Every field is final and set
 * only there. Header getters delegate to header, and claim and time getters to payload.
 * getHeaderPart, getPayloadPart and getSignature return the raw, still-encoded segments, and
 * getToken joins them again.
 */
package token.decode.impl;

import claims.body.payload.Payload;

import parsing.text.split.token.util.parts.TokenParts;

import header.fields.model.impl.Header;

import errors.parse.json.decode.exceptions.JsonParseException;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

import sLADKiyperS1kOV1Ys0k.IxtaRio.SladkIyP3RsIKOv1YSOK.SladK1ypErs1K0VIYSoK.sLadkIypErsIKOVIys0k.slADKiyp3rSiK0vIysOK.SettingKeys;

import reading.json.reader.JsonReader;

import claimvalue.model.api.data.values.claim.Claim;

import unnamed.Marker;

public final class JwtToken implements SettingKeys, Serializable {
  /**
   * Segments exactly as TokenParts.split returned them: index 0 is the header, 1 the payload and 2
   * the signature, all still Base64url-encoded.
   */
  public final String[] parts;
  
  public final Header header;
  
  public static final long VERSION_UID = 1873362438023312895L;
  
  public final Payload payload;
  
  @Override
  @Marker
  public String getAlgorithm() {
    return this.header.getAlgorithm();
  }
  
  @Override
  @Marker
  public String getType() {
    return this.header.getType();
  }
  
  @Override
  @Marker
  public String getContentType() {
    return this.header.getContentType();
  }
  
  @Override
  @Marker
  public String getKeyId() {
    return this.header.getKeyId();
  }
  
  /**
   * Overload that parses with a newly created JsonReader.
   */
  @Marker
  public JwtToken(String token) {
    this(new JsonReader(), token);
  }
  
  @Override
  @Marker
  public String getSignature() {
    // Returned as split, still encoded; this class never decodes or checks it.
    return this.parts[2];
  }
  
  @Marker
  public JwtToken(JsonReader reader, String token) {
    this.parts = TokenParts.split(token);
    String headerStr, bodyStr;
    try {
      // The URL-safe decoder expects '-' and '_' where standard Base64 has '+' and '/'. Only
      // segments 0 and 1 are decoded, and the signature is never touched.
      headerStr = new String(Base64.getUrlDecoder().decode(this.parts[0]), StandardCharsets.UTF_8);
      bodyStr = new String(Base64.getUrlDecoder().decode(this.parts[1]), StandardCharsets.UTF_8);
    } catch (NullPointerException e) {
      throw new JsonParseException("The UTF-8 Charset isn't initialized.", e);
    } catch (IllegalArgumentException e) {
      throw new JsonParseException("The input is not a valid base 64 encoded string.", e);
    } 
    // The header is parsed before the payload, so when both are invalid the header's error is the
    // one thrown.
    this.header = reader.readHeader(headerStr);
    this.payload = reader.readPayload(bodyStr);
  }
  
  @Override
  @Marker
  public String getIssuer() {
    // Payload accessors pass straight through, so an absent claim yields whatever Payload returns
    // for it.
    return this.payload.getIssuer();
  }
  
  @Override
  @Marker
  public String getSubject() {
    return this.payload.getSubject();
  }
  
  @Override
  @Marker
  public List getAudience() {
    return this.payload.getAudience();
  }
  
  @Override
  @Marker
  public Instant getExpiresAt() {
    return this.payload.getExpiresAt();
  }
  
  @Override
  @Marker
  public Date getExpiresAtDate() {
    // Date values come from payload next to the Instant ones; nothing is converted here.
    return this.payload.getExpiresAtDate();
  }
  
  @Override
  @Marker
  public Instant getNotBefore() {
    return this.payload.getNotBefore();
  }
  
  @Override
  @Marker
  public Date getNotBeforeDate() {
    return this.payload.getNotBeforeDate();
  }
  
  @Override
  @Marker
  public Instant getIssuedAt() {
    return this.payload.getIssuedAt();
  }
  
  @Override
  @Marker
  public Date getIssuedAtDate() {
    return this.payload.getIssuedAtDate();
  }
  
  @Override
  @Marker
  public String getJwtId() {
    return this.payload.getJwtId();
  }
  
  @Override
  @Marker
  public Claim getHeaderClaim(String name) {
    return this.header.getHeaderClaim(name);
  }
  
  @Override
  @Marker
  public Claim getClaim(String name) {
    return this.payload.getClaim(name);
  }
  
  @Override
  @Marker
  public Map getClaims() {
    return this.payload.getClaims();
  }
  
  @Override
  @Marker
  public String getHeaderPart() {
    return this.parts[0];
  }
  
  @Override
  @Marker
  public String getPayloadPart() {
    return this.parts[1];
  }
  
  @Override
  @Marker
  public String getToken() {
    // Needs at least three segments. For parts {"h","p","s"} it returns "h.p.s", and any segment
    // past index 2 is left out.
    return String.format("%s.%s.%s", new Object[] { this.parts[0], this.parts[1], this.parts[2] });
  }
}
