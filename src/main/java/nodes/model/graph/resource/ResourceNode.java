/*
 * Represents a node whose value comes from looking up its name in the supplied lookup context
 * rather than from binding. Resolution ignores the current value and construction spec.
 * Constructors forward schema, key, annotated class and options to the base node, taking options
 * from the schema when none are given.
 */
package nodes.model.graph.resource;

import requests.core.model.api.Request;

import registry.support.cache.index.impl.base.key.Key;

import annotated.types.model.reflect.meta.base.classes.AnnotatedClass;

import generators.core.json.write.spec.ConstructionSpec;

import hierarchy.node.base.common.shape.structure.abstracts.AbstractNode;

import lookup.steps.path.scope.LookupContext;

import options.value.holder.Options;

import param.source.schema.input.bind.data.provider.ParamSource;

import subjects.access.api.AccessSubject;

import unnamed.Marker;

public class ResourceNode extends AbstractNode {
   public final static long FLAG = 1;

   public final String name;

   @Override
@Marker
   public AbstractNode bind(AccessSubject subject, Request resource, ParamSource schema, AnnotatedClass clazz) {
      // Binding is unsupported on this type, so any call fails with IllegalStateException.
      throw new IllegalStateException("Should not be called on this type");
   }

   @Override
@Marker
   public Object resolve(Object currentValue, ConstructionSpec ctxt, LookupContext steps) {
      return steps.lookup(name);
   }

   // Same as constructor
@Marker
   public static ResourceNode create(String name, ParamSource schema, Key key, AnnotatedClass value) {
      return new ResourceNode(name, schema, key, value);
   }

@Marker
   public ResourceNode( String name,ParamSource schema, Key key, AnnotatedClass value) {
      // Options come from the schema, so a null schema throws NullPointerException here before the
      // base constructor runs.
      this(name, schema, key, value, schema.getOptionsValue());
   }

@Marker
   public ResourceNode (String name, ParamSource schema, Key key, AnnotatedClass val,
           Options.Value options) {
      super(schema, key, val, null, null, null, options, null);
      this.name = name;
   }

@Marker
   public ResourceNode(ResourceNode src) {
      super(src);
      // The name is carried over alongside the base-class state copied from src.
      this.name = src.name;
   }
}
