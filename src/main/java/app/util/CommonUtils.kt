package app.util

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import f5.ToggleFlag
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.internal.k_2
import kotlinx.coroutines.internal.Symbol
import r4.ResumedFragment
import u4.FailureChecker
import u4.FailureWrapper
import v4.ContinuationFunction
import x4.ThrowableStrategy
import f5.ExceptionWrapper
import f5.ResultHolder

/**
 * 无状态工具函数集合。
 */
class CommonUtils {
    companion object {
        /** 打开应用详情设置页 */
        fun openAppSettings(activity: AppCompatActivity, packageName: String?) {
            // Request code 14 identifies this launch in onActivityResult. A null packageName
            // produces the URI "package:null".
            activity.startActivityForResult(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:$packageName")
                ), 14
            )
        }

        val instance = CommonUtils()

        var defaultPrefix: String = ""

        /**
         * Self-suppression is skipped because Throwable.addSuppressed throws
         * IllegalArgumentException when given the same instance.
         */
        fun addSuppressedException(e: Throwable, exception: Throwable) {
            if (e !== exception) ThrowableStrategy.implementation.addSuppressed(e, exception)
        }

        /**
         * Only v4.c_2 instances are intercepted. Any other continuation, or a null result from
         * intercepted(), returns the argument unchanged.
         */
        fun interceptContinuation(continuation: Continuation<Any?>): Continuation<Any?> =
            (continuation as? v4.c_2)?.intercepted() ?: continuation

        fun createCoroutineUnintercepted(receiver: Any?, completion: Continuation<Any?>, function2: Function2<Any?, Continuation<Any?>, Any?>): Continuation<Any?> {
            // A ContinuationFunction builds its own continuation. Other functions take separate
            // paths for EmptyCoroutineContext and for any other context.
            if (function2 is ContinuationFunction) return function2.create(receiver, completion)
            val context: CoroutineContext = completion.context
            return if (context === EmptyCoroutineContext) kotlin.coroutines.intrinsics.b_2(receiver, completion, function2) else kotlin.coroutines.intrinsics.c_2(completion, context, function2, receiver)
        }

        fun runCoroutineBlock(coroutine: k_2, receiver: k_2, function2: Function2<Any?, Any?, Any?>?): Any? {
            // A throw from the block, including the NullPointerException for a null function2, is
            // captured as an ExceptionWrapper. It then passes through the same completion step as
            // a normal result.
            val result: Any? = try {
                (function2
                    ?: throw NullPointerException("null cannot be cast to non-null type (R, kotlin.coroutines.Continuation<T>) -> kotlin.Any?"))
                    .invoke(receiver, coroutine)
            } catch (th: Throwable) {
                ExceptionWrapper(th, false)
            }
            // A suspended block returns the marker untouched. Only a finished result is handed to
            // coroutine.J.
            return if (result !== COROUTINE_SUSPENDED) {
                val state = coroutine.J(result)
                // completingWaitingChildren maps to COROUTINE_SUSPENDED. An ExceptionWrapper
                // rethrows its cause, a ResultHolder is unwrapped to its state, and anything else
                // is returned as is.
                if (state === completingWaitingChildren) COROUTINE_SUSPENDED else if (state is ExceptionWrapper) throw state.cause else (state as? ResultHolder)?.state ?: state
            } else {
                COROUTINE_SUSPENDED
            }
        }

        fun unboxState(state: Any?): Any? {
            // An ExceptionWrapper becomes a FailureWrapper of its cause; every other value passes
            // through unchanged.
            return if (state is ExceptionWrapper) FailureWrapper.create(state.cause) else state
        }

        fun toStringContinuation(continuation: Continuation<Any?>): String {
            // b_2 continuations use their own toString, with no identity-hash suffix.
            if (continuation is kotlinx.coroutines.internal.b_2) return continuation.toString()
            val result: Any = try {
                continuation.toString() + "@" + Integer.toHexString(System.identityHashCode(continuation))
            } catch (e: Throwable) {
                FailureWrapper.create(e)
            }
            // If toString threw, the class name plus identity hash is used instead, so this never
            // throws on a faulty toString.
            return if (FailureChecker.exceptionOf(result) != null)
                continuation.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(continuation))
            else result as String
        }

        fun identityHashHex(obj: Any?): String = Integer.toHexString(System.identityHashCode(obj))

        /**
         * Zero and one element get compact immutable sets. Larger inputs keep first-seen order and
         * drop duplicates, e.g. (a, b, a) gives [a, b].
         */
        fun toSetOf(vararg elements: Any?): Set<Any?> = when (elements.size) {
            0 -> emptySet()
            1 -> java.util.Collections.singleton(elements[0])
            else -> elements.toCollection(LinkedHashSet())
        }

        fun singletonListOf(element: Any?): List<Any?> = java.util.Collections.singletonList(element)

        fun throwIndexOverflow(): Nothing {
            throw ArithmeticException("Index overflow has happened.")
        }

        /**
         * Nulls sort first. Identical references, including two nulls, return 0 without calling
         * compareTo.
         */
        fun compareNullable(p1: Comparable<Any?>?, p2: Comparable<Any?>?): Int = when {
            p1 === p2 -> 0
            p1 == null -> -1
            p2 == null -> 1
            else -> p1.compareTo(p2)
        }

        // ===== 跨 Fragment 层级查找处理器 =====
        /** 自顶向下递归查找处理器；递归返回优先，兜底用父级收到的处理器。 */
        fun findTopResumedHandler(manager: FragmentManager, fallback: ResumedFragment?): ResumedFragment? {
            val fragments = manager.fragments
            // Scans from the last-added fragment backwards so the topmost resumed, visible
            // ResumedFragment wins. The search then descends into its children and returns it if
            // no child qualifies.
            for (i in fragments.size - 1 downTo 0) {
                val f = fragments[i]
                if (f is ResumedFragment && f.isResumed && !f.isHidden) {
                    return findTopResumedHandler(f.childFragmentManager, f)
                }
            }
            return fallback
        }

        /** 拼接去除首尾空白后的非空行（最多 6 行，第 4 行前换行，其余以空格分隔）；无内容时返回 summary。 */
        fun joinLines(summary: String?, details: Array<String>?): String? {
            // Example: [" a", "", "b", "c", "d", "e", "f", "g"] gives "a b c\nd e f"; "g" is
            // dropped after the sixth kept line.
            if (details.isNullOrEmpty()) return summary
            val sb = StringBuilder()
            var count = 0
            for (line in details) {
                if (TextUtils.isEmpty(line) || TextUtils.isEmpty(line.trim())) continue
                // count == 3 means three lines are already in, so the fourth kept line starts on a
                // new line.
                if (count > 0) sb.append(if (count == 3) "\n" else " ")
                sb.append(line.trim())
                if (++count >= 6) break
            }
            return if (sb.isEmpty()) summary else sb.toString()
        }

        /**
         * Returns the trimmed value, or defaultValue when v is null, empty or whitespace only.
         */
        fun defaultIfBlank(v: String?, defaultValue: String?): String? =
            if (TextUtils.isEmpty(v) || TextUtils.isEmpty(v!!.trim())) defaultValue else v!!.trim()

        /** Kotlin 内建基本类型 KClass → 对应的包装类。 */
        @Suppress("UNCHECKED_CAST")
        fun toBoxedClass(kClass: e5.c_2<*>): java.lang.Class<*> {
            val cls = (kClass as kotlin.jvm.internal.c_2).a()
            // Non-primitive classes are returned unchanged; the primitive void maps to Void.
            if (!cls.isPrimitive) return cls
            return when (cls.name) {
                "double" -> Double::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "void" -> Void::class.java
                "boolean" -> Boolean::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "short" -> Short::class.javaObjectType
                else -> cls
            }
        }

        /**
         * Sentinels are compared by identity (===), as runCoroutineBlock does with
         * completingWaitingChildren.
         */
        val removedTask = Symbol("REMOVED_TASK")
        val closedEmpty = Symbol("CLOSED_EMPTY")
        val completingAlready = Symbol("COMPLETING_ALREADY")
        val completingWaitingChildren = Symbol("COMPLETING_WAITING_CHILDREN")
        val completingRetry = Symbol("COMPLETING_RETRY")
        val tooLateToCancel = Symbol("TOO_LATE_TO_CANCEL")
        val sealedState = Symbol("SEALED")
        val falseFlag = ToggleFlag(false)
        val trueFlag = ToggleFlag(true)
        val empty = Symbol("EMPTY")
        val offerSuccess = Symbol("OFFER_SUCCESS")
        val offerFailed = Symbol("OFFER_FAILED")
        val pollFailed = Symbol("POLL_FAILED")
        val enqueueFailed = Symbol("ENQUEUE_FAILED")
        val onCloseHandlerInvoked = Symbol("ON_CLOSE_HANDLER_INVOKED")
        val conditionFalse = Symbol("CONDITION_FALSE")
    }
}
