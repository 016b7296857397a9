/*
 * A HashMap of settings whose constructor copies the entries of the given map.
 */
package baseconfig.config.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings read by key; a config holds its own copy of the entries it was built from.
 */
public class BaseConfig extends HashMap<Object, Object> {
    public BaseConfig(Map map) {
        super(map);
    }
}
