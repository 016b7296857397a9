/*
 * Exercises small building blocks one at a time: chunked buffers that a caller fills and hands
 * back, decimal and binary to float conversion, parameter binding over a reflected method,
 * allocation and generic type helpers, and assorted helpers and value types. Each test drives its
 * subject the way callers do, so the order of calls in a test (fill, add a chunk, complete) is
 * itself the contract being checked. No state is shared between tests.
 */
package lib

import binding.core.model.types.Binding
import buffers.collect.chunked.ChunkedObjectList
import builders.support.defaults.flags.internal.util.core.BuilderDefaults
import collections.arrays.builders.primitive.core.util.impl.PrimitiveBuilders
import com.google.gson.reflect.TypeToken
import construction.api.core.reflect.result.model.value.ConstructionResult
import encoding.core.text.value.encoded.EncodedText
import factory.reflection.internal.allocation.ObjectFactory
import handlers.method.lookup.table.map.MethodHandlerMap
import invocation.core.model.binding.Invocation
import invocation.method.handler.api.MethodHandler
import mapconfig.core.api.config.settings.map.MapConfig
import method.core.model.types.support.Method
import naming.core.model.types.support.resolve.Namer
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import permissions.access.core.impl.builtin.permissive.PermissivePolicy
import policy.access.api.core.AccessPolicy.Validity
import ralrania.number.floats.fast.decimal.impl.FloatConversion
import reflection.props.delegated.fields.access.helpers.delegateOf
import reflection.types.parameterized.functions.listTypeOf
import reflection.types.parameterized.functions.parameterizedSuperclass
import reflection.types.parameterized.functions.tokenType
import registry.core.model.Registry
import signatures.method.key.model.reflect.MethodSignature
import source.core.model.types.support.access.provider.Source
import typedescriptor.api.core.type.descriptor.TypeDescriptor
import typeregistry.api.core.registry.TypeRegistry
import util.collections.concurrent.maps.factory.builders.concurrentMapOf
import util.function.supplier.defaults.NullFunction
import utility.lang.core.extension.scope.cast.common.cast
import utility.lang.core.extension.scope.cast.common.castReceiver
import utility.lang.core.extension.scope.cast.common.forEachNotNull
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.util.Random
import java.util.concurrent.ConcurrentHashMap

class LibTest {
    @Test
    fun chunkedListGrowsAndHandsBackItemsInOrderTyped() {
        val list = ChunkedObjectList()
        // The caller owns the current buffer: it writes into it and keeps its own count, and the
        // list only learns of a chunk when addChunk takes it back.
        var buffer = list.ensureBuffer()
        var length = 0
        for (i in 0 until 50) {
            // A new chunk is asked for only when the current one is exactly full, and the count
            // starts again at zero for it.
            if (length == buffer.size) { buffer = list.addChunk(buffer); length = 0 }
            buffer[length++] = "s$i"
        }
        assertEquals(36, list.size()) // chunks of 12 and 24 are full, 14 items wait in the third
        // The stored chunks and the first length items of the live buffer are joined into one
        // array whose component type is String, not Object.
        val out = list.toTypedArray(buffer, length, String::class.java)
        assertEquals(String::class.java, out.javaClass.componentType)
        assertEquals((0 until 50).map { "s$it" }, out.toList())
    }

    @Test
    fun primitiveBuildersGrowCompleteAndHelpers() {
        val builders = PrimitiveBuilders()
        val ints = builders.getIntBuilder()
        // The builder is made once and handed out again on every later call.
        assertSame(ints, builders.getIntBuilder())
        var chunk = ints.ensureBuffer()
        var length = 0
        for (i in 0 until 100) {
            if (length == chunk.size) { chunk = ints.addChunk(chunk); length = 0 }
            chunk[length++] = i
        }
        // complete joins the chunks with the first length items of the last one into an array of
        // exactly 100.
        assertArrayEquals(IntArray(100) { it }, ints.complete(chunk, length))

        val letters = arrayOf("a", "b", "c", "d")
        // The found element moves to the front and the elements before it shift right, keeping
        // their order; the rest stay put.
        val moved = PrimitiveBuilders.moveToFront(letters, letters[2])
        assertEquals(listOf("c", "a", "b", "d"), moved.toList())
        assertEquals(String::class.java, moved.javaClass.componentType)
        // An element already at the front leaves the array as it is, and the same array comes
        // back.
        assertSame(letters, PrimitiveBuilders.moveToFront(letters, letters[0]))
        // An element not in the array is put in front, so the result grows to five.
        assertEquals(listOf("x", "a", "b", "c", "d"), PrimitiveBuilders.moveToFront(letters, "x").toList())
        assertEquals(setOf("a", "b"), PrimitiveBuilders.toHashSet(arrayOf("a", "b", "a")))
        // A null array gives an empty set rather than an exception.
        assertTrue(PrimitiveBuilders.toHashSet(null).isEmpty())

        val wrapped = PrimitiveBuilders.wrapArray(intArrayOf(1, 2))
        // The wrapper equals a raw array of the same primitive type and content; the same numbers
        // in a long array don't match.
        assertTrue(wrapped == intArrayOf(1, 2))
        assertFalse(wrapped == intArrayOf(1, 3))
        assertFalse(wrapped == longArrayOf(1, 2))
    }

    @Test
    fun digitsConvertToTheNearestFloat() {
        val random = Random(7)
        repeat(2000) {
            // Shifting right by 0 to 63 bits spreads the mantissas over every bit length; with no
            // shift the top bit may be set, so the reference value reads the mantissa as unsigned.
            val mantissa = random.nextLong() ushr random.nextInt(64)
            // Exponents run from -45 to 38.
            val exponent = random.nextInt(84) - 45
            val f = FloatConversion.fromDecimal(false, mantissa, exponent, false, 0)
            // NaN hands the digits back to the caller's exact path
            if (!f.isNaN()) assertEquals(BigDecimal("${mantissa.toULong()}E$exponent").toFloat(), f, "${mantissa}e$exponent")
        }
        // The sign flag makes the result negative; floats near 1.2e5 lie 1/128 apart, and
        // 123456.789 rounds to the one that prints as 123456.79.
        assertEquals(-123456.79f, FloatConversion.fromDecimal(true, 123456789, -3, false, 0))
        assertEquals(1.1754944E-38f, FloatConversion.fromDecimal(false, 11754944, -45, false, 0)) // smallest normal
        assertTrue(FloatConversion.fromDecimal(false, 1, -45, false, 0).isNaN()) // subnormal: not settled here
        assertTrue(FloatConversion.fromDecimal(false, 1, -46, false, 0).isNaN()) // out of range
        // truncated: mantissa and mantissa + 1 must agree
        assertEquals(12345679f, FloatConversion.fromDecimal(false, 1234567890123, 0, true, -5))
        // With mantissa 1, the values for 1 and 2 differ, so the truncated case is left unsettled.
        assertTrue(FloatConversion.fromDecimal(false, 1, 0, true, 0).isNaN())

        // 3 × 2^-126 is settled by the binary path, while the same mantissa at exponent -127 is
        // passed back as NaN.
        assertEquals(3 * Math.scalb(1f, -126), FloatConversion.fromBinary(false, 3, -126, false, 0))
        assertTrue(FloatConversion.fromBinary(false, 3, -127, false, 0).isNaN())
        // scaleBinary also covers subnormals: 1 × 2^-149 is the smallest positive float.
        assertEquals(Float.MIN_VALUE, FloatConversion.scaleBinary(false, 1, -149))
        // 3 × 2^-150 is one and a half of the smallest step, a tie that rounds to the even 2.
        assertEquals(2 * Float.MIN_VALUE, FloatConversion.scaleBinary(false, 3, -150))
        // (2^53 - 1) × 2^-202 lies just under 2^-149 and rounds up to it.
        assertEquals(Float.MIN_VALUE, FloatConversion.scaleBinary(false, (1L shl 53) - 1, -202))
        // 2^128 is past the largest float, so it overflows to infinity.
        assertEquals(Float.POSITIVE_INFINITY, FloatConversion.scaleBinary(false, 1, 128))
    }

    /**
     * Only left and right carry a binding, which leaves middle as the one unbound parameter.
     */
    @Suppress("UNUSED_PARAMETER")
    fun pair(@Binding("left") left: String, middle: String, @Binding("right") right: String) = left + middle + right

    @Test
    fun invocationBindsParametersAndHandlerMapFindsBySignature() {
        val reflected = LibTest::class.java.getMethod("pair", String::class.java, String::class.java, String::class.java)
        // One source per parameter, with none for the last.
        val sources = arrayOf(Source(Registry.forName("x")), Source(Registry.forName("")), null)
        val invocation = Invocation.create(Namer(), Method(reflected), sources)
        assertEquals(3, invocation.paramCount)
        assertEquals("left", invocation.getValue(0).id)
        assertEquals("right", invocation.getValue(2).id)
        // Exactly one parameter lacks a binding, so its index comes back; with two unbound, as in
        // substring below, the answer is -1.
        assertEquals(1, invocation.findUnboundParam())
        assertEquals("x", invocation.getRegistry(0).name)
        assertNotNull(invocation.getRegistry(1))
        assertNull(invocation.findRegistry(1))
        // A null source gives no registry.
        assertNull(invocation.getRegistry(2))
        assertEquals(listOf(true, false, false), invocation.params.map { it.isRegistered })
        // The registry found by name for the middle parameter carries that parameter's reflected
        // name.
        assertEquals(reflected.parameters[1].name, invocation.getRegistryByName(1).name)
        assertEquals(reflected.toString(), invocation.toString())
        val twoUnbound = String::class.java.getMethod("substring", Int::class.java, Int::class.java)
        assertEquals(-1, Invocation.create(Namer(), Method(twoUnbound), null).findUnboundParam())

        val handler = object : MethodHandler {}
        // Handlers are keyed by signature, so a lookup by the reflected method and one by name and
        // parameter types find the same entry.
        val map = MethodHandlerMap(mapOf(MethodSignature(reflected) to handler))
        assertSame(handler, map.getHandler(reflected))
        assertSame(handler, map.getHandler("pair", arrayOf(String::class.java, String::class.java, String::class.java)))
        // The same name with other parameter types is a different signature.
        assertNull(map.getHandler("pair", arrayOf(String::class.java)))
        assertEquals(listOf(handler), map.toList())
        // A map built with no arguments is empty in every view.
        assertEquals(0, MethodHandlerMap().size())
        assertNull(MethodHandlerMap().getHandler(reflected))
        assertFalse(MethodHandlerMap().iterator().hasNext())
    }

    /**
     * init throws, so any path that runs the constructor fails the test.
     */
    class Built { val field = 5; init { error("constructor ran") } }
    class Holder { val lazyValue by lazy { 42 } }
    abstract class StringList : ArrayList<String>()

    @Test
    fun allocationTypesAndDelegates() {
        /**
         * allocate makes the object without running its constructor or initializers, so field
         * keeps the default 0 rather than 5.
         */
        val built = ObjectFactory.INSTANCE.allocate(Built::class.java) as Built
        assertEquals(0, built.field)

        val listType = listTypeOf<String>()
        assertEquals("java.util.List<class java.lang.String>", listType.toString())
        /**
         * Kotlin's MutableList<String> maps to java.util.List<String>, so both tokens are equal.
         */
        assertEquals(TypeToken.get(listType), TypeToken.get(tokenType<MutableList<String>>()))
        assertEquals(String::class.java, StringList::class.java.parameterizedSuperclass()!!.actualTypeArguments[0])
        /**
         * Holder's superclass is plain Object, which has no type arguments.
         */
        assertNull(Holder::class.java.parameterizedSuperclass())

        /**
         * The property's delegate is the Lazy itself; reading its value runs the block.
         */
        val delegate = Holder()::lazyValue.delegateOf() as Lazy<*>
        /**
         * Fetching the delegate does not compute the value.
         */
        assertFalse(delegate.isInitialized())
        assertEquals(42, delegate.value)
    }

    @Test
    fun smallValuesAndContracts() {
        // The map is a ConcurrentHashMap, which refuses null values, hence the exception below.
        val map = concurrentMapOf("a" to 1)
        assertTrue(map is ConcurrentHashMap)
        assertEquals(1, map["a"])
        assertThrows<NullPointerException> { concurrentMapOf("a" to null) }

        // A null receiver skips the block.
        forEachNotNull(null) { fail("called for null") }
        var seen: Any? = null
        forEachNotNull("v") { seen = it }
        assertEquals("v", seen)
        // cast yields null on a type mismatch, whereas castReceiver throws.
        assertNull("x".cast<Int>())
        assertThrows<ClassCastException> { 1.castReceiver<String>() }
        assertNull(NullFunction.INSTANCE.invoke())

        // The expected values fit the first flag as the high bit 8 and the last as 1: true, false,
        // false, true gives 8 + 1 = 9.
        assertEquals(9, BuilderDefaults.flags(true, false, false, true))
        // Mask 1 swaps the first argument for its default; 12 = 8 + 4 needs that default to be
        // true, with the second flag adding 4.
        assertEquals(0b1100, BuilderDefaults.`flags$default`(false, true, false, false, 1, null))

        val text = "Привет".toByteArray(Charsets.UTF_8)
        // A null charset name decodes the bytes as UTF-8, as the Cyrillic text shows.
        assertEquals("Привет", EncodedText(text, null).toString())
        assertEquals("Привет", EncodedText(String(text, Charsets.UTF_8)).toString())
        // An unknown charset name surfaces as a RuntimeException whose cause is the checked
        // UnsupportedEncodingException.
        val unknown = assertThrows<RuntimeException> { EncodedText(text, "no-such-charset").toString() }
        assertTrue(unknown.cause is UnsupportedEncodingException)

        val policy = PermissivePolicy.INSTANCE
        // The permissive policy allows pairs and named checks but gives no verdict for a single
        // one.
        assertEquals(Validity.ALLOWED, policy.checkPair(null, null, null))
        assertEquals(Validity.INDETERMINATE, policy.checkSingle(null, null))
        assertEquals(Validity.ALLOWED, policy.checkNamed(null, null, "any"))

        val source = mutableMapOf<Any, Any>("k" to 1)
        val config = MapConfig(source)
        // The config copied the source when it was built, so this change is not seen.
        source["k"] = 2
        assertEquals(1, config["k"])

        val result = ConstructionResult()
        val results = mutableMapOf("made" to result)
        val descriptor = TypeDescriptor("a.B", "La/B;", "java.lang.Object", "here", results, TypeRegistry())
        // A name in the results map returns its stored result.
        assertSame(result, descriptor.resolve("made").result)
        // A name not in the map is loaded as a class instead, and an unknown one gives null.
        assertEquals(String::class.java, descriptor.resolve("java.lang.String").type)
        assertNull(descriptor.resolve("no.Such"))
        // The results come back as a read-only view.
        assertThrows<UnsupportedOperationException> { descriptor.getResultsByName().clear() }
        // A null results map is treated as empty.
        assertTrue(TypeDescriptor("a.B", null, null, null, null, null).resultsByName.isEmpty())
    }
}
