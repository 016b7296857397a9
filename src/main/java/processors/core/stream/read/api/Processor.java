package processors.core.stream.read.api;

/** A stream reader or writer. */
public interface Processor {
}
