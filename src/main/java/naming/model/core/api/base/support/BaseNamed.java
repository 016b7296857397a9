/*
 * Pairs an identifier with a name, both set once in the constructor; neither is checked for null.
 */
package naming.model.core.api.base.support;

import identifiers.model.core.api.types.Identifier;

/** An entry with an identifier and a name. */
public class BaseNamed {
    public final Identifier identifier;
    public final String name;

    public BaseNamed(Identifier identifier, String name) {
        this.identifier = identifier;
        this.name = name;
    }
}
