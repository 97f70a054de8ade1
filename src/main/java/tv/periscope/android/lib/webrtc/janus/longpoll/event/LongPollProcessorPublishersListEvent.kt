/*
 * Long-poll processor event for a publishers-list response: the type is always
 * EVENT_PUBLISHERS_LIST, and the event carries the publishers from it.
 */
package tv.periscope.android.lib.webrtc.janus.longpoll.event

import tv.periscope.android.api.service.hydra.model.janus.message.JanusPollerResponse
import tv.periscope.android.api.service.hydra.model.janus.message.JanusPollerResponseType
import tv.periscope.android.api.service.hydra.model.janus.message.PublisherInfo

/**
 * A null publishers value is passed through unchanged.
 */
class LongPollProcessorPublishersListEvent(
    response: JanusPollerResponse,
    val publishers: List<PublisherInfo>?
): BaseLongPollProcessorEvent(
    JanusPollerResponseType.EVENT_PUBLISHERS_LIST,
    response
)
