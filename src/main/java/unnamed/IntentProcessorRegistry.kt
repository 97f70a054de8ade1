/*
 * Maps each intent class to exactly one handler and builds a dispatcher that routes an intent to
 * the handler registered for its runtime class. All aliases funnel into registerProcessor, so they
 * share the one map and its duplicate check. The dispatcher reads that map on each call, so
 * processors registered after createIntentDispatcher still take effect.
 */
package unnamed

import kotlin.reflect.KClass

class IntentProcessorRegistry<I : Any> {
    private val intentProcessors: MutableMap<KClass<I>, (I) -> Unit> = mutableMapOf()

    fun createIntentDispatcher(): (I) -> Unit {
        return { intent ->
            val intentKClass = intent::class as KClass<I>
            // Lookup uses the exact runtime class, so a subclass of a registered type with no
            // entry of its own lands here and throws.
            val processor = intentProcessors[intentKClass] ?: throw IllegalStateException(
                "Unknown intent type ${intent::class.java.simpleName} detected in the stream. You might have forgotten to add a on<${intent::class.java.simpleName}> {...} processor in your ViewModel."
            )
            processor(intent)
        }
    }

    fun <VI : I> registerProcessor(
        intentClass: KClass<VI>,
        block: (VI) -> Unit
    ) {
        val intentKClass = intentClass as KClass<I>
        // A second registration for the same class throws instead of replacing the first handler.
        if (intentKClass in intentProcessors) {
            throw IllegalArgumentException("You should only add one processor for $intentClass")
        }

        // This unchecked cast holds only because the dispatcher looks a handler up by the intent's
        // own class, which is always VI.
        intentProcessors[intentKClass] = block as (I) -> Unit
    }

    /** The names that weaver blocks give registerProcessor. */
    fun <VI : I> on(intentClass: KClass<VI>, block: (VI) -> Unit) = registerProcessor(intentClass, block)

    fun <VI : I> onIntent(intentClass: KClass<VI>, block: (VI) -> Unit) = registerProcessor(intentClass, block)

    fun <VI : I> register(intentClass: KClass<VI>, block: (VI) -> Unit) = registerProcessor(intentClass, block)

    fun <VI : I> processAction(intentClass: KClass<VI>, block: (VI) -> Unit) = registerProcessor(intentClass, block)

    inline fun <reified VI : I> registerProcessor(noinline block: (VI) -> Unit) = registerProcessor(VI::class, block)

    inline fun <reified VI : I> on(noinline block: (VI) -> Unit) = registerProcessor(VI::class, block)

    inline fun <reified VI : I> onIntent(noinline block: (VI) -> Unit) = registerProcessor(VI::class, block)

    inline fun <reified VI : I> intent(noinline block: (VI) -> Unit) = registerProcessor(VI::class, block)
}
