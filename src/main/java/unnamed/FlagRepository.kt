/*
 * Reactive contract to read an enabled flag and set a DM education flag.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Single

interface FlagRepository {
    fun observeEnabled(): Single<Boolean>
    fun setDmEducationFlag(dmEducationFlagType: String): Completable
}
