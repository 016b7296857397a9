/*
 * Abstract base that passes a copy source, an environment's context or a context to
 * AnnotationBase, and leaves lookup, naming, request handling and visiting to subclasses.
 * findAnnotation is its one concrete method, built from the two abstract lookups. The four visit
 * methods share one shape: the visited object, a ConstructionSpec and a Sink that receives the
 * output.
 */
package ralbelio.model.base.support;

import registry.core.model.Registry;

import session.core.api.context.runtime.state.session.Session;

import annotationbase.model.common.base.support.AnnotationBase;

import generators.core.json.write.spec.ConstructionSpec;

import java.io.Serializable;
import java.lang.annotation.Annotation;

import sinks.output.api.support.Sink;

import instancecontext.api.core.reflect.context.Context;

import requests.model.v2.Request2;

import processing.errors.model.json.exceptions.support.JsonProcessingException;

import environments.runtime.model.setup.host.base.support.Environment;

import unnamed.Marker;

public abstract class AbstractAnnotationHolder extends AnnotationBase implements Serializable {

    /**
     * A fixed version id for Java serialization; changing it makes instances serialized under the
     * old id fail to deserialize.
     */
    public static final long serialVersionUID = 1L;
    
    @Marker
    public AbstractAnnotationHolder(AbstractAnnotationHolder src) {
		// The source goes straight to the base constructor, which decides what is carried over.
		super(src);
	}
    
    @Marker
   	public AbstractAnnotationHolder(Environment environment) {
   		// environment must be non-null. Only its context reaches the base, and this class keeps no reference
   		// to the environment.
   		super(environment.getContext());
   	}
   	
   	@Marker
   	public AbstractAnnotationHolder(Context context) {
   		super(context);
   	}

   	@Override
   	@Marker
	public abstract Registry getRegistry();

	/**
	 * Looks up the declared annotation first and falls back to the inherited one.
	 */
	@Marker
	public Annotation findAnnotation(Class aCls) {
		Annotation annotation = findDeclared(aCls);
		// findInherited runs only when the declared lookup finds nothing, so a declared annotation
		// wins over an inherited one; if both return null, the caller gets null.
		if (annotation == null) {
			annotation = findInherited(aCls);
		}
		return annotation;
	}

	@Override
	@Marker
	public abstract Annotation findDeclared(Class aClz);
	
	@Override
	@Marker
	public abstract Annotation findInherited(Class aClz);

	@Override
	@Marker
	public abstract String getName();
	
	@Override
	@Marker
	public abstract void handle(Request2 request, Sink sink) throws JsonProcessingException;

	@Marker
	public abstract void visitType(Object obj, ConstructionSpec generator, Sink sink);

	@Marker
	public abstract void visitField(Object obj, ConstructionSpec generator, Sink sink);

	@Marker
	public abstract void visitMethod(Object obj, ConstructionSpec generator, Sink sink);

	@Marker
	public abstract void visitParameter(Object obj, ConstructionSpec generator, Sink sink);

	@Deprecated
	@Marker
	public abstract void dispatch(Session session, Sink sink);
}
