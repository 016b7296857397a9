package creation.context.model.runtime.support.state;

import sources.input.model.runtime.context.SourceContext;

/** The context an instantiator creates a value in. */
public class CreationContext extends SourceContext {
}
