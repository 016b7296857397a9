package typesettings.core.api.config.impl;

/** Settings that a type id writer resolves ids with. */
public interface TypeSettings {
}
