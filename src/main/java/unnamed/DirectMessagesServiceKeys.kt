/*
 * Holds one shared event prefix built from three parts, exposed statically to Java.
 */
package unnamed

class DirectMessagesServiceKeys {

    companion object {
        @JvmStatic
        val directMessagesService = EventComponentPrefix.fromParts("app", "twitter_service", "direct_messages")
    }
}
