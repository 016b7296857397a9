package generator.core.stream.json.output;

import generators.core.json.write.spec.ConstructionSpec;

/** The JSON generator under the name the unwrapping bean serializer uses. */
public class Generator extends ConstructionSpec {
}
