package inputs.core.json.io.read.source;

/** The input a collector reads. */
public class Input {
}
