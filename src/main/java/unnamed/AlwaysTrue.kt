/*
 * Supplies the constant true under its own key from KeyFactory.
 */
package unnamed

internal object AlwaysTrue : KeyedValueProvider<Boolean> {
    override val key: DefaultFactoryState<Boolean> = KeyFactory.createKey<Boolean>()
    override val value: Boolean get() = true
}
