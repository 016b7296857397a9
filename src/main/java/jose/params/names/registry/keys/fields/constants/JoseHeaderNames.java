package jose.params.names.registry.keys.fields.constants;

import unnamed.Marker;

// Имена параметров JOSE-заголовка.
public final class JoseHeaderNames {
    /** {@code typ} (Type) Header Parameter */
    public final static String TYPE = "typ";

    /** {@code cty} (Content Type) Header Parameter */
    public final static String CONTENT_TYPE = "cty";

    /**
     * Values are the registered JOSE header parameter names; they are case-sensitive and must
     * match exactly.
     */
    public final static String KEY_ID = "kid";

    public final static String ALGORITHM = "alg";

    @Marker
    public JoseHeaderNames() {}
}
