package generation.core.json.io.output;

import generators.core.json.write.spec.ConstructionSpec;

/** The JSON generator under the name the tree and toString serializers use. */
public class JsonGenerator extends ConstructionSpec {
}
