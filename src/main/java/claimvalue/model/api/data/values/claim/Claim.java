/*
 * Wraps one claim's JSON node and reads it as the kind of value each getter asks for. Each getter
 * checks the node's JSON type first, so a mismatch gives null rather than a coerced value. Maps,
 * lists and objects are converted through the shared JsonReader mapper.
 */
package claimvalue.model.api.data.values.claim;

import com.fasterxml.jackson.databind.JsonNode;
import reading.json.reader.JsonReader;
import valuereader.core.model.access.api.values.ValueReader;

import java.lang.reflect.Array;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** One claim's JSON value; null when the token lacks it, and each getter gives null for a value of another kind. */
public final class Claim implements ValueReader {
    /**
     * Every getter checks this for null before it reads.
     */
    public final JsonNode value;

    public Claim(JsonNode value) {
        this.value = value;
    }

    @Override
    public String getText() {
        return value != null && value.isTextual() ? value.asText() : null;
    }

    @Override
    public Boolean getBoolean() {
        return value != null && value.isBoolean() ? value.asBoolean() : null;
    }

    @Override
    public Double getDouble() {
        return value != null && value.isNumber() ? value.asDouble() : null;
    }

    @Override
    public Date getDate() {
        // Epoch seconds times 1000 give Date's milliseconds, so 1700000000 becomes 1700000000000
        // ms; asLong drops any fraction of a second.
        return value != null && value.isNumber() ? new Date(value.asLong() * 1000) : null;
    }

    @Override
    public Map getMap() {
        return value != null && value.isObject() ? JsonReader.getMapper().convertValue(value, Map.class) : null;
    }

    @Override
    public List getList(Class valueType) {
        // The element type is built from valueType, so each item is converted to that type rather
        // than left as a raw map.
        return value != null && value.isArray() ? JsonReader.getMapper().convertValue(value,
                JsonReader.getMapper().getTypeFactory().constructCollectionType(List.class, valueType)) : null;
    }

    @Override
    public Object getObject(Class valueType) {
        // Unlike the other getters, this one needs no JSON type to match: any non-null value goes
        // to the mapper, and convertValue throws if the value can't be converted.
        return isEnabled() ? JsonReader.getMapper().convertValue(value, valueType) : null;
    }

    @Override
    public Object[] getObjects(Class valueType) {
        // The empty array made from valueType only supplies the array class, such as String[] for
        // String.class, which the mapper converts to.
        return value != null && value.isArray()
                ? (Object[]) JsonReader.getMapper().convertValue(value, Array.newInstance(valueType, 0).getClass()) : null;
    }

    /** The claim is present and not JSON null. */
    @Override
    public boolean isEnabled() {
        return value != null && !value.isNull();
    }

    /** The claim is present, null or not. */
    @Override
    public boolean isActive() {
        return value != null;
    }

    @Override
    public Long getLong() {
        // asLong truncates a fractional number, so 3.7 gives 3.
        return value != null && value.isNumber() ? value.asLong() : null;
    }

    @Override
    public Integer getInteger() {
        // asInt truncates a fractional number in the same way, so 3.7 gives 3.
        return value != null && value.isNumber() ? value.asInt() : null;
    }
}
