package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The intent handlers of a view model, declared once in a weaver (createStore) block: the block
 * registers them on one IntentProcessorRegistry when the property is first read.
 */
class IntentTransformerDelegate<I : Any>(
    private val block: IntentProcessorRegistry<I>.() -> Unit = {}
) : ReadOnlyProperty<Any?, IntentProcessorRegistry<I>> {

    private val registry: IntentProcessorRegistry<I> by lazy { IntentProcessorRegistry<I>().apply(block) }

    override fun getValue(thisRef: Any?, property: KProperty<*>): IntentProcessorRegistry<I> = registry
}
