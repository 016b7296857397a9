package unnamed;

/** Plain marker annotation that the project's classes carry; it has no behaviour. */
public @interface Marker {
}
