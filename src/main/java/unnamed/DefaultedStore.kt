/*
 * Builds one default holder from the factory; subclasses supply a composable loader per value.
 */
package unnamed

import androidx.compose.runtime.Composable

sealed class DefaultedStore<T>(defaultFactory: ValueFactory<out T>) {
    val store: DefaultValueHolder<T> = DefaultValueHolder(defaultFactory)

    @Composable
    abstract fun createLoader(value: T): ValueHolder<T>
}
