package unnamed

import android.content.Intent

/**
 * The topic peek screen's arguments, read from the intent that started it: the topic's id and the
 * namespace of the event that referred to it (serialized); either is null where the intent lacks it.
 */
class ActivityRetainedArgs(val topicId: String?, val eventNamespace: EventName?) {

    companion object {
        const val EXTRA_TOPIC_ID = "topic_id"
        const val EXTRA_EVENT_NAMESPACE = "event_namespace"

        fun fromIntent(intent: Intent): ActivityRetainedArgs =
            ActivityRetainedArgs(
                intent.getStringExtra(EXTRA_TOPIC_ID),
                intent.getByteArrayExtra(EXTRA_EVENT_NAMESPACE)?.let { ByteSerializer.deserialize(it, EventName.SERIALIZER) }
            )
    }
}
