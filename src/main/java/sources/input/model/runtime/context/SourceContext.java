package sources.input.model.runtime.context;

/** The context a read or instantiation runs in, as exceptions record it. */
public class SourceContext {
}
