/*
 * Serializes NarrowcastSendTweetError by delegating to wrapSerializer applied to its serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer

object NarrowcastSendTweetErrorSerializer : KSerializer<NarrowcastSendTweetError> by wrapSerializer(
    NarrowcastSendTweetError.serializer
)
