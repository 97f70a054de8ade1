/*
 * Holds mutable Janus client settings and session data. Every field is nullable or has a default,
 * so an instance can be built with no arguments and filled in field by field. state starts as
 * DISCONNECTED.
 */
package tv.periscope.android.lib.webrtc.janus

import tv.periscope.android.api.service.hydra.model.janus.message.PublisherInfo

import unnamed.JanusSessionState

class JanusClientParams(
    var pluginName: String? = null,
    var uplink: Boolean = false,
    var nacks: Long? = null,
    var room: String? = null,
    var publishers: List<PublisherInfo>? = null,
    var sdp: String? = null,
    var description: String? = null,
    var pluginDataId: Long? = null,
    var privateId: Long? = null,
    var currentBitrate: Long? = null,
    var state: JanusSessionState = JanusSessionState.DISCONNECTED
)
