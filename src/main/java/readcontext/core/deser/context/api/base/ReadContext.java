package readcontext.core.deser.context.api.base;

import instancecontext.api.core.reflect.context.Context;

/** The context a deserializer reads one value in. */
public class ReadContext extends Context {
}
