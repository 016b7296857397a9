package payloads.request.model.runtime.data;

/** What an instantiation failure was aimed at. */
public class TargetPayload {
}
