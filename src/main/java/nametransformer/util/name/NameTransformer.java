package nametransformer.util.name;

/** Renames unwrapped properties by adding a prefix and a suffix. */
public class NameTransformer {
    public final String prefix;
    public final String suffix;

    public NameTransformer(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public String transform(String name) {
        return prefix + name + suffix;
    }
}
