/*
 * Contract for bit-flag features: a mask, a default state, and a test against a flags int.
 */
package feature.core.api.util.flags.option.toggle;

/** An on/off feature kept as one bit of a flags int. */
public interface Feature {
    boolean isEnabledByDefault();

    boolean enabledIn(int flags);

    int getMask();
}
