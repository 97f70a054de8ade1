/*
 * RxJava Single lookups of a space's title over a start-to-end millisecond window and of clip
 * metadata by id.
 */
package unnamed

import io.reactivex.Single

interface SpaceClipRepository {

    fun fetchSpaceTitle(
        spaceId: String,
        startTimeMs: Long,
        endTimeMs: Long
    ): Single<String>

    fun fetchClipMetadata(
        clipId: String
    ): Single<SpaceClip>
}
