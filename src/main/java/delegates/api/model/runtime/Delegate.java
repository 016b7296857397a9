package delegates.api.model.runtime;

/** The parent that a listener hands on to. */
public interface Delegate {
}
