package unnamed

import javax.inject.Provider

interface AudioEngineProvider : TipJarSettings {
    fun createEngine(): IntentFactory2

    interface Defaults {
        /**
         * Resolves the engine from the given config and the soft and regular providers.
         */
        fun create(
            config: SoftUserAware,
            soft: Provider<DirectMessageIntentProvider>,
            regular: Provider<RegularIntentFactory>
        ): IntentFactory2 {
            // SoftUserAware.resolve chooses between the soft and regular providers based on
            // config.
            return SoftUserAware.resolve(config, soft, regular)
        }
    }

    companion object {
        /**
         * Looks up this provider in the current object graph.
         */
        fun getProvider(): AudioEngineProvider {
            // Looked up at each call, so the result reflects whichever object graph is current
            // then.
            return ObjectGraphs.get().subgraph(
                AudioEngineProvider::class.java
            )
        }
    }
}
