/*
 * Holds a namespace and a simple name and prints them in brace notation.
 */
package naming.props.qualified;

/** A property name, with the namespace it belongs to where it has one. */
public final class QualifiedName {
    public final String namespace;
    public final String simpleName;

    public QualifiedName(String namespace, String simpleName) {
        this.namespace = namespace;
        this.simpleName = simpleName;
    }

    @Override
    public String toString() {
        // For example, namespace ns with name id prints {ns}id, and a null namespace prints just
        // id.
        return namespace == null ? simpleName : "{" + namespace + "}" + simpleName;
    }
}
