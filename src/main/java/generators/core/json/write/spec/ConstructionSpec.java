/*
 * Each instance owns a StringWriter and a Jackson streaming generator that writes into it. Every
 * write method runs through io, which turns IOException into UncheckedIOException, so callers need
 * no throws clauses.
 */
package generators.core.json.write.spec;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;

/**
 * Writes JSON text through the served streaming generator; write failures come out unchecked.
 * {@link #toString()} gives the text written so far.
 */
public class ConstructionSpec {
    /**
     * Like Runnable, but allowed to throw IOException, so generator calls fit as method
     * references.
     */
    private interface Write { void run() throws IOException; }

    /**
     * One factory is shared by all instances; each constructor creates its own generator from it.
     */
    private static final JsonFactory FACTORY = new JsonFactory();

    public final StringWriter out = new StringWriter();
    public final JsonGenerator gen;

    public ConstructionSpec() {
        try {
            gen = FACTORY.createGenerator(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void io(Write w) {
        try {
            w.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeStartObject() { io(gen::writeStartObject); }
    public void writeEndObject() { io(gen::writeEndObject); }
    public void writeFieldName(String name) { io(() -> gen.writeFieldName(name)); }
    public void writeString(String s) { io(() -> gen.writeString(s)); }
    public void writeBoolean(boolean b) { io(() -> gen.writeBoolean(b)); }
    public void writeNumber(int i) { io(() -> gen.writeNumber(i)); }
    public void writeNumber(long l) { io(() -> gen.writeNumber(l)); }
    public void writeNull() { io(gen::writeNull); }
    public void writeBinary(byte[] b) { io(() -> gen.writeBinary(b)); }
    /** Scalars, strings, byte arrays and null. */
    public void writeObject(Object o) { io(() -> gen.writeObject(o)); }

    /** Writes a type id as the key of the wrapper that holds the value. */
    public void writeTypeId(String id) { writeFieldName(id); }

    @Override
    public String toString() {
        // The generator buffers its output, so it is flushed before the text is read; calling
        // toString mid-document gives the partial text.
        io(gen::flush);
        return out.toString();
    }
}
