/*
 * A final BaseConfig subtype that hands a raw Map straight to BaseConfig.
 */
package mapconfig.core.api.config.settings.map;

import baseconfig.config.base.BaseConfig;

import java.util.Map;

import unnamed.Marker;

public final class MapConfig extends BaseConfig {
  @Marker
  public MapConfig(Map map) {
    super(map);
  }
}
