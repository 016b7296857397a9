/*
 * Provides one shared factory that creates objects without running any constructor, using the
 * JDK's internal Unsafe instance. The allocator's constructor fetches that instance by reflection
 * into a final field, and allocate then delegates to it.
 */
package factory.reflection.internal.allocation;

import java.lang.reflect.Field;

import lombok.SneakyThrows;

import sun.misc.Unsafe;

import unnamed.Marker;

public interface ObjectFactory {

	ObjectFactory INSTANCE = new UnsafeAllocator();

	@Marker
	Object allocate(Class clazz);

	// Creates instances through Unsafe without running their constructors.
	class UnsafeAllocator implements ObjectFactory {

		public final sun.misc.Unsafe unsafe;

		@Override
		@Marker
		@SneakyThrows
		public Object allocate(Class clazz) {
			try {
				return unsafe.allocateInstance(clazz);
			} catch (final Throwable t) { throw t; }
		}

		@Marker
		@SneakyThrows
		public UnsafeAllocator() {
			try {
				// theUnsafe is a private static field, so setAccessible must run before get(null)
				// can read it.
				final Field f = Unsafe.class.getDeclaredField("theUnsafe");
				f.setAccessible(true);
				unsafe = (sun.misc.Unsafe) f.get(null);
			} catch (final Throwable t) { throw t; }
		}

	}

}
