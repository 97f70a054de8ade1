/*
 * Stores and reads a serialized EventName under one shared extra key on Intents and Bundles.
 * Writers encode with EventName.SERIALIZER and readers decode with the same serializer, so any new
 * reader or writer must use both the same key and the same serializer.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.twitter.analytics.tracking.TrackingEvent

/** Falls back to [TrackingEvent.DEFAULT] when the stored namespace is missing or unknown and the intent qualifies. */
fun Intent.getReferringEventNamespace(): EventName? {
    val serialBytes: ByteArray? = getByteArrayExtra("arg_referring_event_namespace")
    val eventName = ByteSerializer.deserialize(serialBytes, EventName.SERIALIZER)
    return if ((eventName == null || eventName == EventName.unknownName()) && TrackingEvent.isMissingIn(this)) {
        TrackingEvent.DEFAULT
    } else {
        eventName
    }
}

fun Bundle.getReferringEventNamespace(): EventName? {
    val serialBytes: ByteArray? = getByteArray("arg_referring_event_namespace")
    // Unlike the Intent reader, this applies no fallback to TrackingEvent.DEFAULT and returns the
    // deserialized value as is.
    return ByteSerializer.deserialize(serialBytes, EventName.SERIALIZER)
}

fun Intent.putReferringEventNamespace(referringEventNamespace: EventName?): Intent {
    return putExtra("arg_referring_event_namespace", ByteSerializer.serialize(referringEventNamespace, EventName.SERIALIZER))
}

fun Bundle.putReferringEventNamespace(referringEventNamespace: EventName?): Bundle {
    putByteArray("arg_referring_event_namespace", ByteSerializer.serialize(referringEventNamespace, EventName.SERIALIZER))
    // Returns the same Bundle so calls can be chained, as Intent.putExtra does for the Intent
    // version.
    return this
}
