/*
 * Builds a metric event from an owner, an event namespace and a JSON-writable item.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

interface ScribeEventFactory {

    fun create(owner: UserIdentifier, eventNamespace: EventName, scribeItem: JsonObjectWriter): MetricEvent
}
