package typeinfo.annotation.core.api.meta;

import inclusion.meta.annotation.types.info.TypeInclusion;

/** Type id inclusion under the name the named-property writer uses; its As is {@link TypeInclusion.As}. */
public interface TypeInfo extends TypeInclusion {
}
