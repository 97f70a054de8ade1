/*
 * Keeps a set of transaction id strings; add returns false for a duplicate, and remove returns
 * false for an absent id.
 */
package tv.periscope.android.lib.webrtc.janus

class JanusTransactionIdCache {

    private val cache = HashSet<String>()

    fun add(value: String): Boolean {
        return cache.add(value)
    }

    fun remove(value: String): Boolean {
        return cache.remove(value)
    }
}
