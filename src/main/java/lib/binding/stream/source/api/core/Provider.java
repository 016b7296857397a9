package lib.binding.stream.source.api.core;

/** The input that property handlers read from. */
public interface Provider {
}
