/*
 * Scalar serializer for java.io.File that writes the absolute path as a JSON string. A relative
 * file is resolved against the working directory at write time.
 */
package files.output.std;

import generators.core.json.write.spec.ConstructionSpec;
import providers.databind.output.provider.SerializerProvider;
import scalars.databind.output.std.scalar.ScalarSerializer;

import java.io.File;

/** Writes a file as its absolute path. */
public class FileSerializer extends ScalarSerializer<File> {
    public FileSerializer() {
        super(File.class, false);
    }

    @Override
    public void serialize(File value, ConstructionSpec gen, SerializerProvider provider) {
        gen.writeString(value.getAbsolutePath());
    }
}
