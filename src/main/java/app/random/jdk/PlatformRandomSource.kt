package app.random.jdk

import app.platform.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class PlatformRandomSource : RandomSource() {
    /**
     * The generator belongs to the calling thread, so it should not be passed to other threads.
     */
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
