@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import com.bumptech.glide.manager.i_2
import f5.h_2
import f5.r0
import i.g_2
import j5.k_2
import java.io.File
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.internal.b_2
import kotlinx.coroutines.internal.d_2

open class CoroutineInternals : i_2, k.a_2, kotlinx.coroutines.scheduling.i_2 {

    companion object {
        @JvmField
        var methodFetched: Boolean = false

        @JvmField
        var methodAvailable: Boolean = false

        @JvmField
        var method: Method? = null

        @JvmField
        val RESUME_TOKEN = Symbol("RESUME_TOKEN")

        @JvmField
        val NO_DECISION = Symbol("NO_DECISION")

        @JvmField
        val INSTANCE = CoroutineInternals()

        @JvmField
        val UNLOCK_FAIL = Symbol("UNLOCK_FAIL")

        @JvmField
        val LOCKED = Symbol("LOCKED")

        @JvmField
        val UNLOCKED = Symbol("UNLOCKED")

        @JvmField
        val LOCKED_MUTEX = kotlinx.coroutines.sync.a_2(LOCKED)

        @JvmField
        val UNLOCKED_MUTEX = kotlinx.coroutines.sync.a_2(UNLOCKED)

        @JvmField
        val EMPTY_ARRAY = arrayOf<Any?>()

        /**
         * A b_2 continuation returns its own k() result when that is non-null and s() holds;
         * otherwise it is wrapped with 2. Any other continuation is wrapped with 1.
         */
        @JvmStatic
        fun resolveContinuation(cont: Continuation<*>): h_2<*> {
            if (cont is b_2) {
                val kVia = cont.k()
                if (kVia != null && kVia.s()) {
                    return kVia
                }
            } else {
                return h_2(1, cont)
            }
            return h_2(2, cont)
        }

        @JvmStatic
        fun <T> createLazy(initializer: () -> T): u4.h_2<T> {
            return u4.h_2(initializer)
        }

        @JvmStatic
        fun addToList(list: Any?, element: d_2): Any {
            return when {
                list == null -> element
                list is ArrayList<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    (list as ArrayList<Any>).add(element)
                    list
                }
                else -> ArrayList<Any>(4).apply {
                    add(list)
                    add(element)
                }
            }
        }

        @JvmStatic
        fun addExact(a: Long, b: Long): Long {
            val result = a + b
            // Overflow happens only when both operands share a sign and the result's sign differs.
            // Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE and throws.
            if ((a xor result) < 0 && (a xor b) >= 0) {
                throw ArithmeticException("The calculation caused an overflow: $a + $b")
            }
            return result
        }

        @JvmStatic
        fun subtractExact(a: Long, b: Long): Long {
            val result = a - b
            // Overflow happens only when the operands differ in sign and the result's sign differs
            // from a. Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE and throws.
            if ((a xor result) < 0 && (a xor b) < 0) {
                throw ArithmeticException("The calculation caused an overflow: $a - $b")
            }
            return result
        }

        @JvmStatic
        fun toIntExact(value: Long): Int {
            // Both bounds are inclusive. 2147483648L throws.
            if (Integer.MIN_VALUE.toLong() <= value && value <= Int.MAX_VALUE.toLong()) {
                return value.toInt()
            }
            throw ArithmeticException("Value cannot fit in an int: $value")
        }

        @JvmStatic
        fun equalsNullSafe(a: Any?, b: Any?): Boolean {
            // Identity also covers the case where both are null. If exactly one is null, the
            // result is false.
            if (a === b) {
                return true
            }
            if (a != null && b != null) {
                return a == b
            }
            return false
        }

        @JvmStatic
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            // When the caller's array is used and has spare room, a null is written right after
            // the last element.
            if (size == 0) {
                if (array.isNotEmpty()) {
                    array[0] = null as Any?
                }
                return array
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (array.isNotEmpty()) {
                    array[0] = null as Any?
                }
                return array
            }
            @Suppress("UNCHECKED_CAST")
            var destination = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            var i = 0
            while (true) {
                val index = i + 1
                destination[i] = iterator.next()
                if (index >= destination.size) {
                    if (!iterator.hasNext()) {
                        return destination
                    }
                    // The collection grew while iterating: enlarge by half
                    var newSize = (index * 3 + 1).ushr(1)
                    // When the growth arithmetic no longer exceeds index, the size is capped at
                    // 2147483645, and growing past that cap throws.
                    if (newSize <= index) {
                        if (index >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    destination = destination.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    if (destination === array) {
                        array[index] = null as Any?
                        return array
                    }
                    // A freshly allocated array is trimmed to the number of elements actually
                    // read.
                    return destination.copyOf(index)
                }
                i = index
            }
        }

        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                // One shared zero-length array serves every empty result, since it cannot be
                // written to.
                return EMPTY_ARRAY
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                return EMPTY_ARRAY
            }
            var destination = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                val index = i + 1
                destination[i] = iterator.next()
                if (index >= destination.size) {
                    if (!iterator.hasNext()) {
                        return destination
                    }
                    // The collection grew while iterating: enlarge by half
                    var newSize = (index * 3 + 1).ushr(1)
                    if (newSize <= index) {
                        if (index >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    destination = destination.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    return destination.copyOf(index)
                }
                i = index
            }
        }

        @JvmStatic
        fun appendTo(sb: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence?)?) {
            if (transform != null) {
                sb.append(transform(element))
                return
            }
            if (element == null || element is CharSequence) {
                sb.append(element as? CharSequence)
                return
            }
            if (element is Char) {
                sb.append(element)
            } else {
                sb.append(element.toString())
            }
        }

        @JvmStatic
        fun callUndeliveredElement(
            handler: (Any?) -> Unit,
            element: Any?,
            undeliveredException: UndeliveredElementException?
        ): UndeliveredElementException? {
            // Catches every Throwable from the handler so that failures accumulate instead of
            // propagating.
            try {
                handler(element)
            } catch (e: Throwable) {
                return when {
                    // The first failure starts a new exception. Later failures are attached as
                    // suppressed to the existing one, unless the throwable is already its cause.
                    undeliveredException == null || undeliveredException.cause === e ->
                        UndeliveredElementException("Exception in undelivered element handler for $element", e)
                    else -> {
                        undeliveredException.addSuppressed(e)
                        undeliveredException
                    }
                }
            }
            return undeliveredException
        }

        @JvmStatic
        fun checkBounds(c: j5.c_2, index: Int, min: Int, max: Int) {
            // Both min and max are inclusive.
            if (index < min || index > max) {
                throw k_2(c.y(), index, min, max)
            }
        }

        @JvmStatic
        fun checkIndexRange(range: j5.d_2.a_2, index: Int, min: Int, max: Int) {
            if (index < min || index > max) {
                throw k_2(range, index, min, max)
            }
        }

        @JvmStatic
        fun cancelJob(context: CoroutineContext) {
            // A context without a job element is left untouched.
            val job = context.get(r0.b_2.a)
            job?.a(null)
        }
    }

    override fun a() {}

    override fun b(key: g.f_2?): File? {
        // Returns null for every key.
        return null
    }

    override fun c(key: g.f_2?, writer: g_2?) {}

    override fun m() {}

    override fun o(): Int {
        return 0
    }
}
