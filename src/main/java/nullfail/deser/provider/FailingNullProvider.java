/*
 * Builds a null provider whose getNullValue never returns a value: each call throws a
 * NullValueException built from the read context and the stored name and type. Static factories
 * take the name from a property's full name, or leave it null for a root value.
 */
package nullfail.deser.provider;

import naming.props.qualified.QualifiedName;

import targets.access.model.core.api.types.base.AccessTarget;

import types.value.api.core.model.reflect.ValueType;

import nullerrors.deser.invalid.NullValueException;

import nulls.value.provider.api.spi.NullProvider;

import java.io.Serializable;

import valuemodel.api.core.data.value.kind.ValueKind;

import readcontext.core.deser.context.api.base.ReadContext;

import unnamed.Marker;

/**
 * Null provider that refuses null values by throwing.
 */
public class FailingNullProvider implements NullProvider, Serializable {
   public final ValueType type;
   public static final long FORMAT_VERSION = 1L;
   public final QualifiedName name;

   @Override
   @Marker
   public ValueKind getNullAccessMode() {
      return ValueKind.DYNAMIC;
   }

   @Override
   @Marker
   public Object getNullValue(ReadContext context) throws NullValueException {
      // No value is ever produced, so a null here always fails the read; for a provider made by
      // forRootValue the name passed on is null.
      throw NullValueException.create(context, name, type);
   }

   @Marker
   public static FailingNullProvider forPropertyAndType(AccessTarget property, ValueType type) {
      return new FailingNullProvider(property.getFullName(), type);
   }

   @Marker
   public static FailingNullProvider forRootValue(ValueType type) {
      // A root value has no owning property, so the name stays null.
      return new FailingNullProvider(null, type);
   }

   @Marker
   public static FailingNullProvider forProperty(AccessTarget property) {
      // Takes the type from the property itself, then delegates to forPropertyAndType.
      return forPropertyAndType(property, property.getType());
   }

   @Marker
   public FailingNullProvider(QualifiedName name, ValueType type) {
      this.name = name;
      this.type = type;
   }
}
