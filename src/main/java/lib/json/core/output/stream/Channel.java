package lib.json.core.output.stream;

import generators.core.json.write.spec.ConstructionSpec;

/** The JSON generator under the name the socket address serializer uses. */
public class Channel extends ConstructionSpec {
}
