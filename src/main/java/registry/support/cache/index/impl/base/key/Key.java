package registry.support.cache.index.impl.base.key;

/** The key a property node is cached under. */
public class Key {
}
