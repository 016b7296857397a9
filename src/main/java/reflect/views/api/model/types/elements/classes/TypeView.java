package reflect.views.api.model.types.elements.classes;

import targets.access.model.core.api.types.base.AccessTarget;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Modifier;

import unnamed.Marker;

/**
 * A view of a class, exposing its modifiers, annotations and access target.
 */
public abstract class TypeView {

    /**
     * Subclasses must supply every abstract accessor; equals and hashCode are both abstract and
     * must stay consistent with each other.
     */
    @Marker
    public TypeView() {
    }

    /**
     * Returns whether the viewed class is publicly accessible.
     * @return whether the viewed class is publicly accessible.
     */
    @Marker
    public boolean isPublic() {
        // Derived only from getModifiers, so a subclass's modifier bits decide this; modifiers
        // with Modifier.PUBLIC set yield true.
        return Modifier.isPublic(getModifiers());
    }

    /**
     * Returns an AccessTarget representation of this TypeView.
     * @return The AccessTarget representation of this TypeView
     */
    @Marker
    public abstract AccessTarget getAccessTarget();

    /**
     * Returns the viewed class's modifiers.
     * These may be interrogated using methods in {@link Modifier},
     * such as {@link Modifier#isPublic(int)}.
     * @return the viewed class's modifiers, interrogable through {@link Modifier} methods.
     */
    @Marker
    public abstract int getModifiers();

    /**
     * Returns the class's name.
     * @return the class's name.
     */
    @Marker
    public abstract String getName();

    /**
     * Returns the {@link AnnotatedElement} representing the view's class.
     * @return the {@link AnnotatedElement} representing the view's class.
     */
    @Marker
    public abstract AnnotatedElement getAnnotatedElement();

    /**
     * Returns the raw class's type.
     * @return the raw class's type.
     */
    @Marker
    public abstract Class getRawType();

    /**
     * {@inheritDoc}
     */
    @Override
    @Marker
    public abstract String toString();

    /**
     * {@inheritDoc}
     */
    @Override
    @Marker
    public abstract boolean equals(Object other);

    /**
     * {@inheritDoc}
     */
    @Override
    @Marker
    public abstract int hashCode();

    /**
     * Deprecated yet still abstract, so every subclass must implement it; the raw Iterable
     * declares no element type.
     */
    @Marker
    @Deprecated
    public abstract Iterable getSupertypes();

    /**
     * Retrieves the annotation of the given type from this TypeView's underlying class.
     * @param annotationClass the target
     * @return the annotation of target type
     */
    @Marker
    public abstract Annotation getAnnotation(Class annotationClass);

    /**
     * Determines whether this TypeView's underlying class is marked with an annotation of given type.
     * If the annotation type is present, it can be fetched using {@link #getAnnotation(Class)}.
     * @param annotationClass the target
     * @return if the target annotation is present on the underlying class
     */
    @Marker
    public abstract boolean isAnnotationPresent(Class annotationClass);

    /**
     * Checks this TypeView's underlying class for annotations of the given types.
     * @param annotationClasses the classes of annotations to check for
     * @return the result of the check
     */
    @Marker
    public abstract boolean areAnnotationsPresent(Class[] annotationClasses);

}
