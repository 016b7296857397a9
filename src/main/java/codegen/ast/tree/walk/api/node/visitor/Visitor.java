/*
 * Declares callbacks that each take a Context, a syntax element and its Position and return a
 * Serializer. Most of them also take a Scope and the Serializer from the preceding step, and two
 * take an extra Serializer named method or field. Base gives every callback a body that returns
 * null, so a subclass can override only the callbacks it needs. Base.visitIf forwards to
 * visitEnum, so overriding visitEnum also changes how if statements are handled.
 */
package codegen.ast.tree.walk.api.node.visitor;

import serialapi.core.spi.types.Serializer;

import modifier.syntax.decl.finals.FinalModifier;

import targets.access.model.core.api.types.base.AccessTarget;

import branch.stmt.conditional.IfStatement;

import scoping.model.core.api.Scope;

import exception.syntax.method.signature.clause.ThrowsClause;

import alternate.stmt.flow.branch.ElseStatement;

import generics.type.param.bound.model.decl.bounds.TypeBound;

import source.location.position.Position;

import bytecode.node.data.binary.tree.bytes.ByteNode;

import instancecontext.api.core.reflect.context.Context;

import unnamed.Marker;

/**
 * Because Base returns null from every callback it does not forward, callers of any Visitor must
 * accept a null Serializer.
 */
public interface Visitor {
  @Marker
  Serializer visitElse(Context context, ElseStatement statement, Position position, Scope scope, Serializer last);
  
  @Marker
  Serializer visitIf(Context context, IfStatement statement, Position position, Scope scope, Serializer last);
  
  @Marker
  Serializer visitFinal(Context context, FinalModifier statement, Position position, Scope scope, Serializer last);
  
  /**
   * Differs from the five-argument callbacks by an extra Serializer named method, placed between
   * position and scope.
   */
  @Marker
  Serializer visitThrows(Context context, ThrowsClause statement, Position position, Serializer method, Scope scope, Serializer last);
  
  @Marker
  Serializer visitAbstract(Context context, ByteNode statement, Position position, Scope scope, Serializer last);
  
  /**
   * The only callback with no Scope and no previous Serializer, which is why visitIf in Base can
   * pass just these three values.
   */
  @Marker
  Serializer visitEnum(Context context, AccessTarget statement, Position position);
  
  /**
   * Like visitThrows, this takes an extra Serializer, named field, between position and scope.
   */
  @Marker
  Serializer visitVolatile(Context context, TypeBound statement, Position position, Serializer field, Scope scope, Serializer last);
  
  public static class Base implements Visitor {
    @Override
    @Marker
    public Serializer visitElse(Context context, ElseStatement statement, Position position, Scope scope, Serializer last) {
      return null;
    }
    
    @Override
    @Marker
    public Serializer visitEnum(Context context, AccessTarget statement, Position position) {
      return null;
    }
    
    @Marker
    public Base() {}
    
    @Override
    @Marker
    public Serializer visitFinal(Context context, FinalModifier statement, Position position, Scope scope, Serializer last) {
      return null;
    }
    
    @Override
    @Marker
    public Serializer visitAbstract(Context context, ByteNode statement, Position position, Scope scope, Serializer last) {
      return null;
    }
    
    @Override
    @Marker
    public Serializer visitThrows(Context context, ThrowsClause statement, Position position, Serializer method, Scope scope, Serializer last) {
      return null;
    }
    
    @Override
    @Marker
    public Serializer visitVolatile(Context context, TypeBound statement, Position position, Serializer field, Scope scope, Serializer last) {
      return null;
    }
    
    /**
     * Passing the IfStatement where an AccessTarget is expected compiles only because IfStatement
     * is one. The call is virtual, so a subclass's visitEnum runs here.
     */
    @Override
    @Marker
    public Serializer visitIf(Context context, IfStatement statement, Position position, Scope scope, Serializer last) {
      // Handled like any other access target; scope and previous result are not used.
      return visitEnum(context, statement, position);
    }
  }
}
