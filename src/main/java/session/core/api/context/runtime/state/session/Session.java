package session.core.api.context.runtime.state.session;

/** The session that nodes, handlers and visitors belong to. */
public class Session {
}
