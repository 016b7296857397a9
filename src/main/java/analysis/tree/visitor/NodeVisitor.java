/*
 * Declares a visitor with one method per node kind. Each method takes the node or condition, a
 * VisitContext and a ResultHandler, and returns a SequencePoint. Statement-level visits also
 * receive the enclosing MethodNode and an incoming SequencePoint, and visitThrowStatement and
 * visitEnumNode additionally take a TypeNode. The nested Base class implements all nine abstract
 * visits to return null, so a subclass overrides only the kinds it handles. throwsType is a
 * default method that answers false.
 */
package analysis.tree.visitor;

import syntax.nodes.statements.throwing.ThrowNode;

import targets.access.model.core.api.types.base.AccessTarget;

import types.model.tree.node.declared.kinds.TypeNode;

import branch.stmt.conditional.IfStatement;

import declarations.model.tree.enums.nodes.EnumNode;

import execution.sequence.points.model.SequencePoint;

import branches.alternative.model.nodes.ElseNode;

import contexts.core.model.visit.VisitContext;

import exceptions.flow.statements.model.tree.nodes.throwing.ThrowStatement;

import results.handling.callbacks.ResultHandler;

import bytecode.node.data.binary.tree.bytes.ByteNode;

import members.methods.model.tree.declared.nodes.MethodNode;

import unnamed.Marker;

/**
 * Visitor over syntax tree nodes.
 */
public interface NodeVisitor {
    /**
     * Takes a plain Class rather than a tree node, and unlike the statement visits it gets no
     * MethodNode or incoming SequencePoint.
     */
    @Marker
    public SequencePoint visitStaticClass(
        Class type,
        VisitContext context,
        ResultHandler visitationResultHandler);

    /**
     * Receives both the thrown TypeNode and the enclosing MethodNode; sequencePoint is the point
     * the caller passes in, and the returned point is the result of this visit.
     */
    @Marker
    public SequencePoint visitThrowStatement(
        ThrowStatement throwStatementNode,
        VisitContext context,
        ResultHandler visitationResultHandler,
        TypeNode thrownTypeNode,
        MethodNode methodNode,
        SequencePoint sequencePoint);

    @Marker
    public SequencePoint visitIfStatement(
        IfStatement ifStatement,
        VisitContext context,
        ResultHandler visitationResultHandler,
        MethodNode methodNode,
        SequencePoint sequencePoint);

    /**
     * The condition arrives as an AccessTarget, while visitIfClass takes the condition as a Class
     * instead.
     */
    @Marker
    public SequencePoint visitIfNode(
        AccessTarget ifCondition,
        VisitContext context,
        ResultHandler visitationResultHandler);

    @Marker
    public SequencePoint visitIfClass(
        Class condition,
        VisitContext context,
        ResultHandler visitationResultHandler);

    /**
     * Returns false for any context and class, so an implementer that does not override it reports
     * no thrown type; Base does not override it either.
     */
    @Marker
    public default boolean throwsType(VisitContext context, Class thrown) {
        return false;
    }

    /**
     * Takes a ThrowNode instead of a ThrowStatement and, unlike visitThrowStatement, gets no
     * TypeNode for the thrown type.
     */
    @Marker
    public SequencePoint visitThrowNode(
        ThrowNode throwStatementNode,
        VisitContext context,
        ResultHandler visitationResultHandler,
        MethodNode methodNode,
        SequencePoint sequencePoint);

    @Marker
    public SequencePoint visitByteNode(
        ByteNode byteNode,
        VisitContext context,
        ResultHandler visitationResultHandler,
        MethodNode methodNode,
        SequencePoint sequencePoint);

    /**
     * declaringType is a TypeNode passed alongside the MethodNode, making this and
     * visitThrowStatement the only visits with six parameters.
     */
    @Marker
    public SequencePoint visitEnumNode(
        EnumNode enumNode,
        VisitContext context,
        ResultHandler visitationResultHandler,
        TypeNode declaringType,
        MethodNode methodNode,
        SequencePoint sequencePoint);

    @Marker
    public SequencePoint visitElseNode(
        ElseNode elseNode,
        VisitContext context,
        ResultHandler visitationResultHandler,
        MethodNode methodNode,
        SequencePoint sequencePoint);

    /**
     * Base implementation that returns null for every node.
     */
    public static abstract class Base implements NodeVisitor {
        /**
         * Has no fields to set, so a subclass may call it implicitly.
         */
        @Marker
        public Base() {}

        @Override
        @Marker
        public SequencePoint visitStaticClass(Class type, VisitContext context, ResultHandler visitationResultHandler) {
            // A null result stands for no SequencePoint, so code that uses the return value of any
            // visit a subclass leaves alone must handle null.
            return null;
        }

        @Override
        @Marker
        public SequencePoint visitThrowStatement(ThrowStatement throwStatementNode, VisitContext context, ResultHandler visitationResultHandler, TypeNode thrownTypeNode, MethodNode methodNode, SequencePoint sequencePoint) {
            return null;
        }

        @Override
        @Marker
        public SequencePoint visitIfStatement(IfStatement ifStatement, VisitContext context, ResultHandler visitationResultHandler, MethodNode methodNode, SequencePoint sequencePoint) {
            return null;
        }

        @Override
        @Marker
        public SequencePoint visitThrowNode(ThrowNode throwStatementNode, VisitContext context, ResultHandler visitationResultHandler, MethodNode methodNode, SequencePoint sequencePoint) {
            return null;
        }

        @Override
        @Marker
        public SequencePoint visitByteNode(ByteNode byteNode, VisitContext context, ResultHandler visitationResultHandler, MethodNode methodNode, SequencePoint sequencePoint) {
            return null;
        }

        @Override
        @Marker
        public SequencePoint visitEnumNode(EnumNode enumNode, VisitContext context, ResultHandler visitationResultHandler, TypeNode declaringType, MethodNode methodNode, SequencePoint sequencePoint) {
            return null;
        }

        @Override
        @Marker
        public SequencePoint visitElseNode(ElseNode elseNode, VisitContext context, ResultHandler visitationResultHandler, MethodNode methodNode, SequencePoint sequencePoint) {
            return null;
        }

        @Override
        @Marker
        public SequencePoint visitIfNode(AccessTarget ifCondition, VisitContext context, ResultHandler visitationResultHandler) {
            return null;
        }

        @Override
        @Marker
        public SequencePoint visitIfClass(Class condition, VisitContext context, ResultHandler visitationResultHandler) {
            // Like the other visits, ignores every argument, so the ResultHandler receives nothing
            // from this class.
            return null;
        }
    }
}
