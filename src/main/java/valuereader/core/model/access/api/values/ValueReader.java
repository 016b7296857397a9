/*
 * Typed read access to a single value, with one getter per target type that each implementation
 * supplies.
 */
package valuereader.core.model.access.api.values;

import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Map;

import unnamed.Marker;

public interface ValueReader {
    @Marker
    String getText();

    @Marker
    Boolean getBoolean();

    @Marker
    Double getDouble();

    @Marker
    Date getDate();

    @Marker
    default Instant getInstant() {
        // getInstant is derived from getDate, so a null date gives a null Instant and
        // implementations need only provide getDate.
        final Date date = getDate();
        return date != null ? date.toInstant() : null;
    }

    @Marker
    Map getMap();

    @Marker
    List getList(Class valueType);

    @Marker
    Object getObject(Class valueType);

    @Marker
    Object[] getObjects(Class valueType);

    @Marker
    boolean isEnabled();

    @Marker
    boolean isActive();

    @Marker
    Long getLong();

    @Marker
    Integer getInteger();
}
