/*
 * A factory contract for building tree Nodes from primitives, boxed values, big numbers, byte
 * arrays, strings, beans and arbitrary objects, and for creating ArrayNodes, with session()
 * exposing the associated Session. Several methods are overloads, so which one runs depends on the
 * static argument type.
 */
package nodefactory.tree.factory;

import session.core.api.context.runtime.state.session.Session;

import node.core.api.tree.model.Node;

import arraynode.tree.array.ArrayNode;

import java.math.BigDecimal;
import java.math.BigInteger;

import bean.core.api.data.model.value.Bean;

import unnamed.Marker;

public interface NodeFactory {
  @Marker
  Session session();

  @Marker
  Node nullNode();

  @Marker
  Node ofInt(int i);

  @Marker
  Node ofShort(short s);

  @Marker
  Node ofBinary(byte[] bytes);

  @Marker
  Node ofBigInteger(BigInteger i);

  @Marker
  Node ofByte(byte b);

  @Marker
  Node ofBoxedByte(Byte b);

  @Marker
  Node ofBoxedFloat(Float f);

  /**
   * This overload takes offset and length along with the array, unlike the single-argument
   * ofBinary.
   */
  @Marker
  Node ofBinary(byte[] bytes, int offset, int length);

  @Marker
  Node ofDecimal(BigDecimal b);

  @Marker
  Node ofBoolean(boolean b);

  @Marker
  Node ofString(String s);

  @Marker
  Node ofBoxedDouble(Double d);

  @Marker
  Node ofBean(Bean bean);

  @Marker
  Node ofBoxedInt(Integer i);

  /**
   * Overload resolution sends a Long argument here and a primitive long to ofLong(long), so a null
   * value can only arrive through this overload.
   */
  @Marker
  Node ofLong(Long l);

  @Marker
  Node ofPojo(Object pojo);

  @Marker
  Node ofDouble(double d);

  @Marker
  Node ofFloat(float f);

  @Marker
  Node ofLong(long l);

  @Marker
  Node ofBoxedShort(Short s);

  @Marker
  ArrayNode arrayNode();

  @Marker
  ArrayNode arrayNode(int size);
}
