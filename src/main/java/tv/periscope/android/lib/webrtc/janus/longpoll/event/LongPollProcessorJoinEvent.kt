/*
 * Long-poll processor event for a joined response: the type is always EVENT_JOINED, and the event
 * carries the response's publisher list.
 */
package tv.periscope.android.lib.webrtc.janus.longpoll.event

import tv.periscope.android.api.service.hydra.model.janus.message.JanusPollerResponse
import tv.periscope.android.api.service.hydra.model.janus.message.JanusPollerResponseType
import tv.periscope.android.api.service.hydra.model.janus.message.PublisherInfo

/**
 * publishers is nullable, so consumers must handle a join that has no list.
 */
class LongPollProcessorJoinEvent(
    response: JanusPollerResponse,
    val publishers: List<PublisherInfo>?
) :BaseLongPollProcessorEvent(
    JanusPollerResponseType.EVENT_JOINED,
    response
)
