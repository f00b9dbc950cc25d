/*
 * Stateless helpers in a companion object: a settings-page launcher, small collection and
 * comparison helpers, a recursive search for the topmost resumed ISupportFragment, and two string
 * normalisers. No function here calls another or reads the instance and defaultPrefix fields.
 */
package app.util

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.weikaiyun.fragmentation.ISupportFragment

/**
 * 无状态工具函数集合。
 */
class CommonUtils {
    companion object {
        /** 打开应用详情设置页 */
        fun openAppSettings(activity: AppCompatActivity, packageName: String?) {
            // A null packageName becomes the text "null" in the URI. The result arrives in this
            // activity's onActivityResult with request code 14.
            activity.startActivityForResult(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:$packageName")
                ), 14
            )
        }

        val instance = CommonUtils()

        @JvmField
        var defaultPrefix: String = ""

        fun identityHashHex(obj: Any?): String = Integer.toHexString(System.identityHashCode(obj))

        /**
         * Two or more elements keep first-seen order and drop duplicates, so toSetOf(1, 2, 1)
         * gives [1, 2].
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

        @Suppress("UNCHECKED_CAST")
        fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = when {
            // Two nulls compare equal; otherwise null sorts first, so compareNullable(null, 5) is
            // -1 and compareNullable(5, null) is 1.
            a === b -> 0
            a == null -> -1
            b == null -> 1
            else -> (a as Comparable<Any?>).compareTo(b)
        }

        // ===== 跨 Fragment 层级查找处理器 =====
        /** 自顶向下递归查找处理器；递归返回优先，兜底用父级收到的处理器。 */
        fun findTopResumedHandler(manager: FragmentManager, fallback: ISupportFragment?): ISupportFragment? {
            val fragments = manager.fragments
            // Scans from the last-added fragment backwards so the topmost resumed, visible
            // ISupportFragment wins. The search then descends into its children and returns it if
            // no child qualifies.
            for (i in fragments.size - 1 downTo 0) {
                val f = fragments[i]
                if (f is ISupportFragment && f.isResumed && !f.isHidden) {
                    // The match becomes the fallback for the child search, so if no child
                    // qualifies the match itself is returned.
                    return findTopResumedHandler(f.childFragmentManager, f)
                }
            }
            // Reached when no fragment at this level qualifies; at the top level this is the
            // caller's fallback, which may be null.
            return fallback
        }

        /** 拼接去除首尾空白后的非空行（最多 6 行，第 4 行前换行，其余以空格分隔）；无内容时返回 summary。 */
        @JvmStatic
        fun joinLines(summary: String?, details: Array<String>?): String? {
            if (details.isNullOrEmpty()) return summary
            val sb = StringBuilder()
            var count = 0
            for (line in details) {
                if (TextUtils.isEmpty(line) || TextUtils.isEmpty(line.trim())) continue
                // Count 3 puts the fourth kept line on a new line, so ["a", " ", "b", "c", "d"]
                // gives "a b c\nd".
                if (count > 0) sb.append(if (count == 3) "\n" else " ")
                sb.append(line.trim())
                // Blank lines do not count toward the limit of six.
                if (++count >= 6) break
            }
            return if (sb.isEmpty()) summary else sb.toString()
        }

        /**
         * Returns the trimmed value, or defaultValue when value is null, empty or whitespace only.
         */
        @JvmStatic
        fun defaultIfBlank(value: String?, defaultValue: String?): String? =
            if (TextUtils.isEmpty(value) || TextUtils.isEmpty(value!!.trim())) defaultValue else value!!.trim()
    }
}
