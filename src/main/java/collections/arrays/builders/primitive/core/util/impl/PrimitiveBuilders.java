/*
 * Creates primitive arrays through ArrayBuilder subclasses, one per primitive type except char,
 * and caches one lazily created instance of each in public fields returned by matching getters.
 * Static helpers, which share no state with the builders, reorder an object array by identity,
 * copy an array into a set, and give an array content-based equality.
 */
package collections.arrays.builders.primitive.core.util.impl;

import collections.arrays.builders.base.core.util.api.ArrayBuilder;

import java.lang.reflect.Array;
import java.util.HashSet;

import collections.arrays.reflect.checks.ArrayTypeCheck;

/**基本类型数组构建器，即 int[]、long[] 等这些数组的构建器
 */
public final class PrimitiveBuilders {
	
	public static final class ByteBuilder extends ArrayBuilder<byte[]> {

		@Override
		public final byte[] newArray(int len) {
			// Java fills the new array with zeros; a negative len throws
			// NegativeArraySizeException, and the sibling builders below behave the same way.
			return new byte[len];
		}
			
	}
	
	public static final class ShortBuilder extends ArrayBuilder<short[]> {

		@Override
		public final short[] newArray(int len) {
			return new short[len];
		}
			
	}
	
	public static final class IntBuilder extends ArrayBuilder<int[]> {

		@Override
		public final int[] newArray(int len) {
			return new int[len];
		}
			
	}
	
	public static final class LongBuilder extends ArrayBuilder<long[]> {

		@Override
		public final long[] newArray(int len) {
			return new long[len];
		}
			
	}
	
	public static final class FloatBuilder extends ArrayBuilder<float[]> {

		@Override
		public final float[] newArray(int len) {
			return new float[len];
		}
			
	}
	
	public static final class DoubleBuilder extends ArrayBuilder<double[]> {
		
		@Override
		public final double[] newArray(int len) {
			return new double[len];
		}
		
	}
	
	public static final class BooleanBuilder extends ArrayBuilder<boolean[]> {

		@Override
		public final boolean[] newArray(int len) {
			return new boolean[len];
		}
			
	}
	
	// 各类型的数组构造器，按需创建
	public BooleanBuilder booleanBuilder = null;
	public ByteBuilder byteBuilder = null;
	public ShortBuilder shortBuilder = null;
	public IntBuilder intBuilder = null;
	public LongBuilder longBuilder = null;
	public FloatBuilder floatBuilder = null;

	
	/**
	 * The first call creates the builder and stores it in intBuilder; later calls return that same
	 * object unless the public field has been reassigned. The other getters follow this pattern.
	 */
	public IntBuilder getIntBuilder() {
		// 如果数组构造器为空，则创建一个新的数组构造器
		if (intBuilder == null) {
			intBuilder = new IntBuilder();
		}
		
		// 返回数组构造器
		return intBuilder;
	}
	
	public LongBuilder getLongBuilder() {
		if (longBuilder == null)
			longBuilder = new LongBuilder();
		return longBuilder;
	}
	
	public FloatBuilder getFloatBuilder() {
		if (floatBuilder == null)
			floatBuilder = new FloatBuilder();
		return floatBuilder;
	}
	
	public DoubleBuilder doubleBuilder = null;
	
	public DoubleBuilder getDoubleBuilder() {
		if (doubleBuilder == null)
			doubleBuilder = new DoubleBuilder();
		return doubleBuilder;
	}
	
	public BooleanBuilder getBooleanBuilder() {
		if (booleanBuilder == null)
			booleanBuilder = new BooleanBuilder();
		return booleanBuilder;
	}
	
	public ByteBuilder getByteBuilder() {
		if (byteBuilder == null)
			byteBuilder = new ByteBuilder();
		return byteBuilder;
	}
	
	public ShortBuilder getShortBuilder() {
		if (shortBuilder == null)
			shortBuilder = new ShortBuilder();
		return shortBuilder;
	}
	
	/**将一个数组的某个元素移动到第一位，若数组中不存在该元素，则将其插入到第一位
	 */
	public static Object[] moveToFront(Object[] original, Object item) {
		// Matching uses reference identity (==), not equals, so an equal but distinct object
		// counts as absent and is inserted.
		final int len = original.length;
		for (int i = 0; i < len; i++)
			if (original[i] == item) {
				// When the item is already in front, the input array itself is returned, not a
				// copy.
				if (i == 0)
					return original;
				// 定义一个与原始数组长度一致的新数组
				Object[] result = (Object[])Array.newInstance(original.getClass().getComponentType(), len);
				// 将 original 数组的 0 到 i-1 元素复制到第二个元素开始
				System.arraycopy(original, 0, result, 1, i);
				// 将指定元素移动到第一个位置
				result[0] = item;
				// 如果需要，复制剩余的数组
				if (len > ++i) {
					// i was already incremented, so later elements keep their indexes: [a,b,c,d]
					// with item c gives [c,a,b], then d is copied to index 3.
					System.arraycopy(original, i, result, i, len-i);
				}
				return result;
			}
		
		// When the item is not found, the result grows by one with item at index 0, so [a,b]
		// becomes [item,a,b].
		Object[] result = (Object[])Array.newInstance(original.getClass().getComponentType(), len + 1);
		if (len > 0)
			System.arraycopy(original, 0, result, 1, len);
		result[0] = item;
		
		return result;
	}
	
	/**将一个数组，转换为哈希集合
	 */
	public static HashSet toHashSet(Object[] array) {
		// A null array gives an empty set; duplicates collapse into one entry.
		if (array != null) {
			final int len = array.length;
			HashSet set = new HashSet(len);
			for (int i = 0; i < len; i++)
				set.add(array[i]);
			return set;
		}
		return new HashSet();
	}
	
	/**将数组包装为一个按数组内容与另一数组比较相等的对象
	 */
	public static Object wrapArray(final Object array) {
		// 获取数组长度
		final int length = Array.getLength(array);
		// 获取数组类型
		final Class<?> arrayClass = array.getClass();
		return new Object() {
			@Override
			public boolean equals(Object obj) {
				// 判断浅引用是否相等
				if (obj == this)	return true;
				
				// 判断类型是否一致
				if (!ArrayTypeCheck.isSameType(obj, arrayClass))
					return false;
				
				// 判断数组长度是否一致
				int len = Array.getLength(obj);
				if (len != length) 
					return false;
				
				// 判断数组内容是否相等
				for (int i = 0; i< length; i++) {
					// 分别获取数组中对应元素的值
					Object val = Array.get(array, i);
					Object otherVal = Array.get(obj, i);
					// Array.get boxes primitive elements, so != compares references and equals
					// decides for boxed values, e.g. int arrays {1,2} and {1,2} match; two null
					// elements pass by ==, while a null paired with a non-null element fails.
					if (val != otherVal)
						if (val == null || !val.equals(otherVal))
							return false;
				}
				return true;
			}
		};
	}
	
	public PrimitiveBuilders () {}
}
