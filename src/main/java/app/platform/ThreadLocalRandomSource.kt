package app.platform

import java.util.Random

class ThreadLocalRandomSource : RandomSource() {
    @JvmField
    val holder = ThreadLocalRandomSource.RandomHolder()

    /**
     * Delegates to holder on every call rather than caching a Random in a field.
     */
    override fun getRandom(): Random = holder.get()
}
