package requests.core.model.api;

/** A request that collectors and nodes are given. */
public class Request {
}
