/*
 * Admits events whose name the provider's allowlist trie contains; while the feature switch is
 * off, every event is rejected.
 */
package unnamed

class CeolAllowlistFilter(private val ceolAllowlistTrieProvider: ClientEventAllowlist2) : EventFilter<LabeledItem2> {
    override fun isAllowed(event: LabeledItem2): Boolean {
        if (!FeatureSwitches.getCurrent().getBoolean("android_behavioral_events_ceol_allowlist_filter_enabled")) {
            return false
        }

        val trie = ceolAllowlistTrieProvider.allowlist
        return trie.contains(event.eventName)
    }
}
