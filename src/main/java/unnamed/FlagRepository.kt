package unnamed

import io.reactivex.Completable

/**
 * Exposes the enabled state as a stream and stores a DM education flag by its type.
 */
interface FlagRepository {
    fun observeEnabled(): u100<Boolean>
    fun setDmEducationFlag(dmEducationFlagType: String): Completable
}
