/*
 * Pairs a Janus poller response with its response type, giving long-poll processor events one
 * shared carrier.
 */
package tv.periscope.android.lib.webrtc.janus.longpoll.event

import tv.periscope.android.api.service.hydra.model.janus.message.JanusPollerResponse
import tv.periscope.android.api.service.hydra.model.janus.message.JanusPollerResponseType

open class BaseLongPollProcessorEvent(
    val type: JanusPollerResponseType,
    val response: JanusPollerResponse
)
