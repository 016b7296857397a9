package configuration.settings.model.runtime;

/** Configuration that default instantiators are looked up under. */
public class InstantiationConfig {
}
