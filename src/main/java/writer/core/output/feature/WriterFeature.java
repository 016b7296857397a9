/*
 * Writer feature flags, each owning one bit of an int flag set that enabledIn tests; fromName uses
 * Enum.valueOf, so unknown names throw IllegalArgumentException.
 */
package writer.core.output.feature;

import feature.core.api.util.flags.option.toggle.Feature;

import unnamed.Marker;

public enum WriterFeature implements Feature {
  CAN_WRITE_BINARY_NATIVELY(false), CAN_WRITE_FORMATTED_NUMBERS(false);

  public final boolean enabledByDefault;
  public final int mask;

  @Override
  @Marker
  public boolean isEnabledByDefault() {
    return enabledByDefault;
  }

  @Override
  @Marker
  public boolean enabledIn(int flags) {
    return (flags & mask) != 0;
  }

  @Override
  @Marker
  public int getMask() {
    return mask;
  }

  @Marker
  public static WriterFeature fromName(String s) {
    return Enum.valueOf(WriterFeature.class, s);
  }

  @Marker
  WriterFeature(boolean enabledByDefault) {
    this.enabledByDefault = enabledByDefault;
    // The ordinal becomes the bit position, giving masks 1 and 2, so flags 3 enables both;
    // reordering constants changes masks.
    this.mask = 1 << ordinal();
  }
}
