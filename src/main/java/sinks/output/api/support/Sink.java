package sinks.output.api.support;

/** Where handled requests and visits write to. */
public interface Sink {
}
