/*
 * Gives an attribution string only for AutoPlayMediaItem sources, using the broadcast found
 * through the cache; other sources get null.
 */
package unnamed

class BroadcastTitleResolver(private val cache: KeyValueStore2) : AttributionResolver.AttributionDelegate {

    override fun buildAttribution(dataSource: TopicsEntity): String? {
        if (dataSource !is AutoPlayMediaItem) {
            return null
        }
        val resolvedItem = BroadcastDataSource.getBroadcast(cache, dataSource)
        // chatId wins with an at prefix, and an empty chatId falls back to hlsUrl; if both are
        // empty, the result is null.
        return when {
            StringChecks.isNotEmpty(resolvedItem.chatId) -> StringChecks.addAtPrefix(resolvedItem.chatId)
            StringChecks.isNotEmpty(resolvedItem.hlsUrl) -> resolvedItem.hlsUrl
            else -> null
        }
    }
}
