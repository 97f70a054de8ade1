/*
 * Serves PlatformRandom a per-thread Random, fetched from RandomStorage on every read.
 */
package unnamed

import java.util.Random

class RandomProvider : PlatformRandom() {
    private val implStorage = RandomStorage()

    override val random: Random
        get() = implStorage.get()
}
