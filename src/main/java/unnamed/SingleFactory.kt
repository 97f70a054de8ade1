/*
 * Provides a static just helper that wraps any value in a Present provider.
 */
package unnamed

open class SingleFactory : SingleFactoryBase() {
    companion object {
        @JvmStatic
        fun <T> just(value: T): ValueProvider3<T> {
            return Present(value)
        }
    }
}
