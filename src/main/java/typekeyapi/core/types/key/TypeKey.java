package typekeyapi.core.types.key;

/** Key under which type ids are looked up. */
public class TypeKey {
}
