/*
 * Keeps composer scribe events pending in a mutable list and converts them to a JSON array and
 * back. It also turns them into client event logs, optionally tagged with a tweet item.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONException

/**
 * A class that helps store & retrieve the pending scribe events
 *
 */
data class PendingComposerScribeEventsHolder(val pendingScribeEvents: MutableList<PendingScribeEvent> = mutableListOf()){

    @Throws(JSONException::class)
    fun toJson(): JSONArray {
        val jsonArray = JSONArray()
        // Each event is written by its own toJson in list order, so fromJson rebuilds the events
        // in the same order.
        pendingScribeEvents.forEach {
            jsonArray.put(it.toJson())
        }
        return jsonArray
    }

    /*
     * Builds a log for each pending event, putting the tweet item first when a tweet id is given.
     * */
    fun toComposerTweets(tweetId: Long?) : List<ClientEventLog> {
        val scribeItem = tweetId?.let {
            // One item is built and inserted at the front of every log, so all logs share this
            // instance. A null tweetId adds no item.
            ScribeItem().apply {
                this.tweetId = it
                this.kind = 0
            }
        }
        return pendingScribeEvents.map {
            val clientEventLog = ClientEventLog(it.owner, it.eventName).withDetails(it.details) as ClientEventLog
            scribeItem?.let { clientEventLog.items.add(0, it) }
            it.context?.let { clientEventLog.setContext(it) }
            clientEventLog
        }
    }

    companion object {

        @Throws(JSONException::class)
        fun fromJson(array: JSONArray): MutableList<PendingScribeEvent> {
            val size = array.length()
            val itemsList = mutableListOf<PendingScribeEvent>()
            // An empty array returns an empty list. An element that is not an object makes
            // getJSONObject throw JSONException.
            if (size > 0) {
                for (i in 0 until size) {
                    val jsonItem = array.getJSONObject(i)
                    val item = PendingScribeEvent.fromJson(jsonItem)
                    itemsList.add(item)
                }
            }
            return itemsList.toMutableList()
        }
    }
}
