/*
 * Declares Rx operations to create, start, update and read rooms by roomId, and to share a sent
 * tweet into a space. Changes complete without a value, while fetchRoomInfo emits one Participants
 * result.
 */
package unnamed

import io.reactivex.Completable

interface SpaceRepository {
    fun createSpace(roomId: String, title: String, topicIds: Set<String>): Completable
    fun startSpace(roomId: String, title: String, topicIds: Set<String>, startTimeMs: Long): Completable
    fun startReplayableSpace(
        roomId: String,
        title: String,
        topicIds: Set<String>,
        isSpaceAvailableForReplay: Boolean
    ): Completable
    /**
     * topicIds is nullable only in this method.
     */
    fun updateSpace(roomId: String, title: String, topicIds: Set<String>?): Completable
    fun fetchRoomInfo(roomId: String): Single<Participants>
    fun shareTweetToSpace(spaceId: String, sentTweetId: Long): Completable
}
