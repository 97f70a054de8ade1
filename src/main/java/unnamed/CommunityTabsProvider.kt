/*
 * Gives default tabs as one composite of "community" and "rules" impression events.
 */
package unnamed

interface CommunityTabsProvider {
    fun defaultTabs(): ChatResult {
        return ChatResult.Composite(listOf(ImpressionEvent("community"), ImpressionEvent("rules")))
    }
}
