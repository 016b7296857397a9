/*
 * Provides a default JSON stream filter that accepts everything. Each include check returns the
 * shared isIncluded result, which is true, and each exclude check returns false. Each with or
 * filterStart call returns the same instance, so filtering continues unchanged into nested names,
 * indexes, arrays and objects. A subclass can override isIncluded to change every include decision
 * at once. The shared INCLUDE_ALL instance is recognized by identity in toString.
 */
package shaded.json.core.stream.parse.filter;

import java.io.Reader;
import java.math.BigDecimal;
import java.math.BigInteger;

import thirdparty.jsonapi.base.lexer.tokens.Token;

public class IncludeFilter {
    public static final IncludeFilter INCLUDE_ALL;
    public enum Inclusion {
        ONLY_INCLUDE_ALL,
        INCLUDE_ALL_AND_PATH,
        INCLUDE_NON_NULL;

        private Inclusion() {
        }

        /**
         * Enum.valueOf matches the exact constant name, so an unknown name throws
         * IllegalArgumentException and null throws NullPointerException.
         */
        public static Inclusion fromName(String s) {
            return Enum.valueOf(Inclusion.class, s);
        }
    }

    public IncludeFilter() {
    }

    public boolean includeRootValue() {
        return isIncluded();
    }

    public boolean includeString(String name) {
        return isIncluded();
    }

    /**
     * Returning this keeps the same filter active for the child value, so a stateless filter needs
     * no per-path copy.
     */
    public IncludeFilter withName(String name) {
        return this;
    }

    public IncludeFilter withDepth(int depth) {
        return this;
    }

    public IncludeFilter withIndex(int index) {
        return this;
    }

    public boolean includeBoolean(boolean value) {
        return isIncluded();
    }
    public boolean includeDecimal(BigDecimal v) {
        return isIncluded();
    }
    public boolean includeDouble(double v) {
        return isIncluded();
    }

    public boolean includeFloat(float v) {
        return isIncluded();
    }

    public boolean includeInt(int v) {
        return isIncluded();
    }

    public boolean includeLong(long v) {
        return isIncluded();
    }

    public boolean includeShort() {
        return isIncluded();
    }
    public boolean includeBigInteger(BigInteger v) {
        return isIncluded();
    }
    public boolean includeReader(Reader rdr, int len) {
        return isIncluded();
    }

    public boolean includeObject(Object object) {
        return isIncluded();
    }

    public boolean includeStatic() {
        return isIncluded();
    }

    public boolean includeToken(Token token) {
        return isIncluded();
    }

    // Default decision shared by all include checks
    public boolean isIncluded() {
        return true;
    }

    public boolean excludeFlag(boolean f) {
        return false;
    }

    public boolean excludeBoolean(boolean v) {
        return false;
    }

    public IncludeFilter filterStartArray() {
        return this;
    }

    public IncludeFilter filterStartObject() {
        return this;
    }

    public void reset() {
    }

    public void clear() {
    }

    public String toString() {
        // The check compares identity, so only the shared instance gets this label; any other
        // instance, even a plain new IncludeFilter(), uses Object's default string.
        if (this == INCLUDE_ALL) {
            return "TokenFilter.INCLUDE_ALL";
        }
        return super.toString();
    }

    static {
        INCLUDE_ALL = new IncludeFilter();
    }
}
