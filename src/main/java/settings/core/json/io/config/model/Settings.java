package settings.core.json.io.config.model;

/** Settings a collector reads with. */
public class Settings {
}
