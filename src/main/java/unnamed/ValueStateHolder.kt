/*
 * State factory whose loader wraps the given value in a Single2 inside a composer start and end
 * group.
 */
package unnamed

class ValueStateHolder<T>(defaultFactory: () -> T) : StateFactory2<T>(defaultFactory) {
    override fun createLoader(value: T, composer: Composer, i: Int): ValueHolder7<T> {
        composer.start(-1119569479)
        val virtual: Single2<T> = Single2(value)
        composer.end()
        return virtual
    }
}
