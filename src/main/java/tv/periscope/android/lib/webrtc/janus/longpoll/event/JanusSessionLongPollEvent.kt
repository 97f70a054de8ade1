/*
 * Wraps a raw Janus poller response as a session event fixed to the LONG_POLL type, so
 * session-event consumers receive long-poll results.
 */
package tv.periscope.android.lib.webrtc.janus.longpoll.event

import tv.periscope.android.api.service.hydra.model.janus.message.JanusPollerResponse
import tv.periscope.android.lib.webrtc.janus.session.event.BaseJanusSessionEvent
import tv.periscope.android.lib.webrtc.janus.session.event.JanusSessionEventType

class JanusSessionLongPollEvent(
    val response: JanusPollerResponse
) : BaseJanusSessionEvent(
    type = JanusSessionEventType.LONG_POLL
)
