/*
 * Reads token header fields from a Jackson object node. Each standard getter looks up its header
 * name through getHeaderClaim and takes the claim's text.
 */
package schema.json.model.spec;

import claimvalue.model.api.data.values.claim.Claim;
import com.fasterxml.jackson.databind.node.ObjectNode;
import header.fields.model.impl.Header;
import jose.params.names.registry.keys.fields.constants.JoseHeaderNames;

/** A token's header as read from its JSON object. */
public final class JsonSchema implements Header {
    public final ObjectNode tree;

    public JsonSchema(ObjectNode tree) {
        this.tree = tree;
    }

    @Override
    public String getAlgorithm() {
        return getHeaderClaim(JoseHeaderNames.ALGORITHM).getText();
    }

    @Override
    public String getType() {
        return getHeaderClaim(JoseHeaderNames.TYPE).getText();
    }

    @Override
    public String getContentType() {
        return getHeaderClaim(JoseHeaderNames.CONTENT_TYPE).getText();
    }

    @Override
    public String getKeyId() {
        return getHeaderClaim(JoseHeaderNames.KEY_ID).getText();
    }

    @Override
    public Claim getHeaderClaim(String name) {
        // ObjectNode.get returns null for an absent field, so the Claim may wrap null; a new Claim
        // is built on every call.
        return new Claim(tree.get(name));
    }
}
