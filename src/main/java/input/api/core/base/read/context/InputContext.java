package input.api.core.base.read.context;

/** The input that codecs load values from. */
public class InputContext {
}
