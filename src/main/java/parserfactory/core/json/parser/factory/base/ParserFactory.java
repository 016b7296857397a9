/*
 * Builder is an empty subclass of Jackson's JsonFactoryBuilder, so it keeps all of that builder's
 * settings and its build.
 */
package parserfactory.core.json.parser.factory.base;

import com.fasterxml.jackson.core.JsonFactoryBuilder;

/** Starts the builder of a JSON parser factory. */
public final class ParserFactory {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder extends JsonFactoryBuilder {
    }
}
