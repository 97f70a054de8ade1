/*
 * RxJava operations for watching a space's live state and joining it.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Single

interface SpaceJoinService {
    fun observeIsLive(spaceId: String): Completable?

    fun joinSpace(spaceId: String): Single<Boolean>?
}
