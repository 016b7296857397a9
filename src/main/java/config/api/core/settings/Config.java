package config.api.core.settings;

/** Configuration that codecs and instantiator finders are given. */
public class Config {
}
