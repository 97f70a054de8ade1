/*
 * The default methods build event filters, and createEventFilter swaps the supplied filter chain
 * for a no-op filter when the configuration is restricted.
 */
package unnamed

interface BehavioralEventFilterFactory {
    fun createCeolAllowlistFilter(ceolAllowlistTrieProvider: ClientEventAllowlist2): EventFilter<LabeledItem2> {
        return CeolAllowlistFilter(ceolAllowlistTrieProvider)
    }

    fun createEventFilter(
        behavioralEventFilterManager: TrendFilterChain
    ): EventFilter2<*> {
        return if (ConfigProvider7.get().isRestricted()) NoOpEventFilter() else behavioralEventFilterManager
    }
}
