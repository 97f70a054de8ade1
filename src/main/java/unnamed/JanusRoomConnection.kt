/*
 * Declares a Janus video room connection: nullable plugin handle and session ids, a room id,
 * streams of publishers and connection-state strings, peer and publisher lookup by user id, and a
 * join signal.
 */
package unnamed

import io.reactivex.Observable
import tv.periscope.android.api.service.hydra.model.janus.message.PublisherInfo

/**
 * An interface for communicating with a janus video room connection.
 */
public interface JanusRoomConnection {

    public val pluginHandleId: Long?

    public val sessionId: Long?

    public val roomId: String

    public val publisherListObservable: Observable<List<PublisherInfo>>

    public val janusConnectionStateObservable: Observable<String>

    public fun isConnectedToPeer(userId: String): Boolean

    public fun getPublisherIdByUserId(userId: String): Long?

    public fun observeJoined(): Observable<NoValue>
}
