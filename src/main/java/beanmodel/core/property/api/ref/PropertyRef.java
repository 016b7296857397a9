package beanmodel.core.property.api.ref;

/** The property a type id writer is contextualized for. */
public interface PropertyRef {
}
