/*
 * Keeps one ViewEventRelay for each span hash code: loadPrimary only looks one up, while
 * loadFallback creates and stores a relay on a miss.
 */
package unnamed

import android.text.style.ClickableSpan

class ClickableSpanCache : ItemSuggestionSource<ClickableSpan, BaseAdapter2> {

    private val entries: MutableMap<Int, ViewEventRelay> = mutableMapOf()

    override fun loadPrimary(item: ClickableSpan): ListRenderer<BaseAdapter2>? {
        return entries[item.hashCode()]
    }

    override fun loadFallback(item: ClickableSpan): ListRenderer<BaseAdapter2> {
        val cached = loadPrimary(item)
        if (cached != null) {
            return cached
        }

        val created = ViewEventRelay()
        // Because entries are keyed by hashCode, spans with equal hashes share one relay.
        entries[item.hashCode()] = created
        return created
    }
}
