package instancecontext.api.core.reflect.context;

import sources.input.model.runtime.context.SourceContext;

/** Context that handlers, visitors and resolvers are given. */
public class Context extends SourceContext {
}
