/*
 * Implements the node factory by wrapping each value in a ValueNode. Missing boxed or reference
 * values map to one shared null node. Primitives are boxed on the way into of, so they never
 * become the null node. A binary slice is copied into a new array of its own. A whole binary array
 * is wrapped as it is.
 */
package nodefactory.tree.factory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;

import arraynode.tree.array.ArrayNode;
import bean.core.api.data.model.value.Bean;
import node.core.api.tree.model.Node;
import session.core.api.context.runtime.state.session.Session;
import treemodel.core.nodes.NullNode;

/** Makes tree nodes for values; null boxed values become the null node. */
public class StdNodeFactory implements NodeFactory {
    /**
     * The session is held only to be handed back from session().
     */
    public final Session session;

    public StdNodeFactory(Session session) {
        this.session = session;
    }

    /**
     * Every public maker passes through here, so the null check covers strings, byte arrays, big
     * numbers, beans and pojos as well.
     */
    private Node of(Object value) {
        return value == null ? nullNode() : new ValueNode(value);
    }

    @Override public Session session() { return session; }
    @Override public Node nullNode() { return NullNode.getInstance(); }
    @Override public Node ofInt(int i) { return of(i); }
    @Override public Node ofShort(short s) { return of(s); }
    /**
     * The caller's array itself is stored, so later writes to it show in the node.
     */
    @Override public Node ofBinary(byte[] bytes) { return of(bytes); }
    @Override public Node ofBigInteger(BigInteger i) { return of(i); }
    @Override public Node ofByte(byte b) { return of(b); }
    @Override public Node ofBoxedByte(Byte b) { return of(b); }
    @Override public Node ofBoxedFloat(Float f) { return of(f); }
    /**
     * The copy runs from offset up to offset plus length. For example, offset 2 and length 3 over
     * 8 bytes gives bytes 2, 3 and 4. A negative length throws, and copyOfRange pads a range that
     * runs past the end with zero bytes.
     */
    @Override public Node ofBinary(byte[] bytes, int offset, int length) { return of(Arrays.copyOfRange(bytes, offset, offset + length)); }
    @Override public Node ofDecimal(BigDecimal b) { return of(b); }
    @Override public Node ofBoolean(boolean b) { return of(b); }
    @Override public Node ofString(String s) { return of(s); }
    @Override public Node ofBoxedDouble(Double d) { return of(d); }
    @Override public Node ofBean(Bean bean) { return of(bean); }
    @Override public Node ofBoxedInt(Integer i) { return of(i); }
    /**
     * This boxed Long overload can receive null and then gives the null node; the primitive long
     * overload cannot.
     */
    @Override public Node ofLong(Long l) { return of(l); }
    @Override public Node ofPojo(Object pojo) { return of(pojo); }
    @Override public Node ofDouble(double d) { return of(d); }
    @Override public Node ofFloat(float f) { return of(f); }
    @Override public Node ofLong(long l) { return of(l); }
    @Override public Node ofBoxedShort(Short s) { return of(s); }
    /**
     * The no-argument form passes 10 to the ArrayNode constructor.
     */
    @Override public ArrayNode arrayNode() { return new ArrayNode(10); }
    @Override public ArrayNode arrayNode(int size) { return new ArrayNode(size); }
}
