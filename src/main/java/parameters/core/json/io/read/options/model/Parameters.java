package parameters.core.json.io.read.options.model;

/** Parameters of one collection. */
public class Parameters {
}
