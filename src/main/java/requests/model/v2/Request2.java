package requests.model.v2;

/** A request that handlers and resolvers are given. */
public class Request2 {
}
