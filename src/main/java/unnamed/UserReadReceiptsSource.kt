/*
 * Exposes the session's read-receipts preference as a data source. observe maps each preference
 * emission and replays the latest to subscribers while any remain connected; fetch wraps the
 * current value once.
 */
package unnamed

import io.reactivex.Observable

class UserReadReceiptsSource(private val userInfo: Session) : DataSource2<ConstantFunction, AreReadReceiptsEnabled> {
    override fun observe(args: ConstantFunction): Observable<AreReadReceiptsEnabled> {
        // refCount drops the upstream when the last subscriber leaves, and each observe call
        // builds a separate shared chain.
        return userInfo.prefsObservable.map { it.toReadReceiptsEnabled() }.replay(1).refCount()
    }

    override fun fetch(args: ConstantFunction): Single<AreReadReceiptsEnabled> {
        return Single.just(AreReadReceiptsEnabled(userInfo.prefs.isReadReceiptsEnabled))
    }

    companion object {
        private fun UserSettings.toReadReceiptsEnabled(): AreReadReceiptsEnabled {
            return AreReadReceiptsEnabled(isReadReceiptsEnabled)
        }
    }
}
