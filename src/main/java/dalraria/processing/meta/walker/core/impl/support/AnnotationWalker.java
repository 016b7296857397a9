/*
 * Collects annotations into a Context, following meta-annotations. Each annotation is added, and
 * those the filter matches have the annotations on their own annotation type walked recursively,
 * with Target and Retention skipped. The context is passed along by reassignment, so each step
 * works on the value the previous step returned. The class also builds arrays of new Scope
 * objects.
 */
package dalraria.processing.meta.walker.core.impl.support;

import scoping.model.core.api.Scope;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import annotationfilter.matching.core.api.base.filters.AnnotationFilter;

import annotationcontext.state.model.core.api.immutable.Context;

import collections.arrays.reflect.checks.ArrayTypeCheck;

public class AnnotationWalker {

	public static final Annotation[] EMPTY_ANNOTATIONS = new Annotation[0];
	public static final Scope[] EMPTY_SCOPES = new Scope[0];

	public final AnnotationFilter annotationFilter;

	public AnnotationWalker(final AnnotationFilter annotationFilter) {
		this.annotationFilter = annotationFilter;
	}

	/**
	 * Adds every annotation without checking whether it is already present, so a duplicate in the
	 * array is added again. Only matches are expanded, through visitNested.
	 */
	public final Context processAnnotations(Context context, final Annotation[] annotations) {
		for (var annotation : annotations) {
			context = context.withAnnotation(annotation);

			if (this.annotationFilter.matches(annotation)) {
				context = this.visitNested(context, annotation);
			}
		}
		return context;
	}

	/**
	 * Unlike processAnnotations, annotations already in the context are skipped entirely. Matches
	 * are expanded through visitAnnotationType, which also skips nested annotations that are
	 * already present.
	 */
	public final Context processAnnotationsFiltered(Context context, final Annotation[] annotations) {
		for (final var annotation : annotations) {
			if (!context.hasAnnotation(annotation)) {
				context = context.withAnnotation(annotation);

				if (this.annotationFilter.matches(annotation))
					context = this.visitAnnotationType(context, annotation);
			}
		}
		return context;
	}

	/**
	 * Same walk as processAnnotations, but it starts from Context.empty() instead of a context
	 * supplied by the caller.
	 */
	public final Context processNewContext(final Annotation[] annotations) {
		var context = Context.empty();

		for (final var annotation : annotations) {
			context = context.withAnnotation(annotation);
			if (this.annotationFilter.matches(annotation))
				context = this.visitNested(context, annotation);
		}
		return context;
	}

	/**
	 * A nested match is added before visitNested runs on it. If its type refers back to it,
	 * visitNested finds it already present and stops.
	 */
	public final Context visitAnnotationType(Context context, final Annotation annotation) {
		for (final var nested : ArrayTypeCheck.annotationsOf(annotation.annotationType())) {
			if (!isMetaAnnotation(nested) && !context.hasAnnotation(nested)) {
				context = context.withAnnotation(nested);

				if (this.annotationFilter.matches(nested))
					context = this.visitNested(context, nested);
			}
		}
		return context;
	}

	// Recurses only into matching annotations that are not yet in the context, so cycles end.
	public final Context visitNested(Context context, final Annotation annotation) {
		for (final var nested : ArrayTypeCheck.annotationsOf(annotation.annotationType())) {
			if (!isMetaAnnotation(nested)) {
				if (this.annotationFilter.matches(nested)) {
					if (!context.hasAnnotation(nested))
						context = visitNested(context.withAnnotation(nested), nested);
				} else
					context = context.withAnnotation(nested);
			}
		}
		return context;
	}

	/**
	 * Only Target and Retention count, so any other annotation on an annotation type is still
	 * collected.
	 */
	public static final boolean isMetaAnnotation(final Annotation nested) {
		return nested instanceof Target || nested instanceof Retention;
	}

	/**
	 * A count of zero returns the shared EMPTY_SCOPES instead of a new array. A negative count
	 * makes the allocation throw NegativeArraySizeException. A count of 3 yields three distinct
	 * Scope objects.
	 */
	public static Scope[] newScopes(final int count) {
		if (count == 0) {
			return EMPTY_SCOPES;
		}
		final Scope[] scopes = new Scope[count];
		for (int i = 0; i < count; i++) {
			scopes[i] = newScope();
		}
		return scopes;
	}

	public static Scope newScope() {
		return new Scope();
	}

}
