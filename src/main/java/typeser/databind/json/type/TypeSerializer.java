package typeser.databind.json.type;

/** Writes type ids around bean values. */
public abstract class TypeSerializer {
}
