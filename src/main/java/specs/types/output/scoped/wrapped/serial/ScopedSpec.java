/*
 * Keeps the registry and target held by TypeSpecBase and reports wrapper-object inclusion;
 * withTarget reuses this instance when the target is unchanged and otherwise builds a new spec
 * with the same registry.
 */
package specs.types.output.scoped.wrapped.serial;

import targets.access.model.core.api.types.base.AccessTarget;

import generators.core.json.write.spec.ConstructionSpec;

import inclusion.meta.annotation.types.info.TypeInclusion;

import typespecs.output.base.TypeSpecBase;

import registries.types.ids.resolve.lookup.IdRegistry;

import classtools.common.text.util.ClassTools;

import unnamed.Marker;

/**
 * Type spec that writes type ids as wrapper objects.
 */
public class ScopedSpec extends TypeSpecBase
{
  @Marker
  public ScopedSpec(IdRegistry registry, AccessTarget target)
  {
    super(registry, target);
  }
  
  @Override
  @Marker
  public ScopedSpec withTarget(AccessTarget newTarget)
  {
    // This is an identity check, so an equal but distinct target still yields a new spec.
    return this.target == newTarget ? this : new ScopedSpec(this.registry, newTarget);
  }
  
  @Marker
  public String wrap(String name)
  {
    return ClassTools.nonNullString(name);
  }
  
  @Override
  @Marker
  public TypeInclusion.As getInclusion()
  {
    return TypeInclusion.As.WRAPPER_OBJECT;
  }
  
  @Marker
  public final void applyName(ConstructionSpec spec, String name)
  {
    // A null name writes nothing, so no type id reaches the spec.
    if (name != null) {
      spec.writeTypeId(name);
    }
  }
}
