package connections.network.transport.api;

/** The connection a handler answers on. */
public interface Connection {
}
