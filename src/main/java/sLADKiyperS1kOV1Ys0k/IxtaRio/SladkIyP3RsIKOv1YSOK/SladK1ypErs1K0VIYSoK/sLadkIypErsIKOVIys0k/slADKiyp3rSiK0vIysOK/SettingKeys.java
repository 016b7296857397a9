/*
 * Combines header and payload access and adds the token's raw encoded parts and the full token
 * string.
 */
package sLADKiyperS1kOV1Ys0k.IxtaRio.SladkIyP3RsIKOv1YSOK.SladK1ypErs1K0VIYSoK.sLadkIypErsIKOVIys0k.slADKiyp3rSiK0vIysOK;

import claims.body.payload.Payload;
import header.fields.model.impl.Header;

/** A decoded compact token: its header, claims and the three parts as sent. */
public interface SettingKeys extends Header, Payload {
    String getSignature();

    String getHeaderPart();

    String getPayloadPart();

    String getToken();
}
