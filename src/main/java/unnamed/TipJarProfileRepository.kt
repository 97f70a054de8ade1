/*
 * Holds a tip-jar profile and publishes it through a behavior relay. Construction and each new
 * subscriber to profileUpdates start fetchProfile, which reads the cached user on an io thread,
 * falls back to a blocking server fetch, and pushes the result into the relay. setEnabled and
 * setField send a remote request first; on success the change is applied to the relay's latest
 * value, written to the local cache on an io thread and logged, and on error the current value is
 * republished unchanged. Each fetch subscription's disposal is registered with releaseCompletable.
 */
package unnamed

import com.twitter.tipjar.TipJarFields
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable
import io.reactivex.Completable
import unnamed.TipJarProfile.Companion.fromProfile
import unnamed.TipJarProfile.Companion.toRemoteProfile

/**
 * Handles caching and updating TipJar information in a profile.
 */
class TipJarProfileRepository(
    private val userRemoteSource: UserRemoteSource,
    private val userIdentifier: UserIdentifier,
    private val releaseCompletable: ReleaseCompletable,
    private val remoteRepo: TipJarRemoteRepo,
    private val scribe: TipJarScribe
) {

    /** The latest profile retrieved from cache or server. */
    private var profile: TipJarProfile = TipJarProfile()

    /** A relay holding the latest published profile. */
    private val profileRelay: BehaviorRelay<TipJarProfile> = BehaviorRelay.create()

    init {
        val profileDisposable = fetchProfile().subscribe()
        releaseCompletable += { profileDisposable.dispose() }
    }

    private fun publishProfile(profile: TipJarProfile) {
        // The cache write is fire-and-forget on io, and the relay is updated at once without
        // waiting for it.
        Completable.fromCallable { pushProfileUpdate(profile) }
            .subscribeOn(Schedulers.io())
            .subscribe()

        profileRelay.accept(profile)
    }

    private fun fetchProfile(): Completable {
        return Single.fromCallable {
            // Prefers the cached user and falls back to a blocking server fetch. That
            // fetch blocks an io thread.
            val cachedUser = DatabaseHelper2.getDefault()
                .getUsers(listOf(userIdentifier.id))[userIdentifier.id]

            // The server is queried only when the cache has no user under the identifier's id.
            cachedUser ?: userRemoteSource.fetch(userIdentifier).blockingGet().get()
        }
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                // Both the field and the relay get the fetched profile, but getCurrentProfile
                // reads only the relay.
                profile = it.tipJarSettings.fromProfile()
                profileRelay.accept(profile)
            }
            .ignoreElement()
    }

    private fun pushProfileUpdate(profile: TipJarProfile) {
        // Writes go to the cache of UserIdentifier.current2, not to the injected userIdentifier.
        val cache = DatabaseHelper2.forUser(UserIdentifier.current2)
        cache.saveTipJarSettings(UserIdentifier.current2.id, profile.toRemoteProfile(), null)
    }

    /**
     * An empty default profile stands in until the first fetch or publish reaches the relay.
     */
    private fun getCurrentProfile(): TipJarProfile = profileRelay.value ?: TipJarProfile()

    /** Profile updates; every subscription also refreshes the profile from cache or server. */
    fun profileUpdates(): Observable<TipJarProfile> {
        return profileRelay.doOnSubscribe { onSubscribed(it) }
    }

    private fun onSubscribed(it: Disposable) {
        val itDisposable = fetchProfile().subscribe()
        // Each subscription adds another fetch whose disposal waits for release.
        releaseCompletable += { itDisposable.dispose() }
    }

    fun setEnabled(isEnabled: Boolean): Completable {
        // A profile already in the requested state completes with no remote request.
        if (getCurrentProfile().isEnabled == isEnabled) return Completable.complete()

        return remoteRepo.enable(isEnabled)
            .doOnSuccess { applyEnabledState(isEnabled) }
            .doOnError { revertEnabledState(it) }
            .ignoreElement()
    }

    private fun applyEnabledState(enabled: Boolean) {
        publishProfile(getCurrentProfile().copy(isEnabled = enabled))
        scribe.logEnabled(enabled)
    }

    private fun revertEnabledState(throwable: Throwable) {
        // Republishes the unchanged current profile, so subscribers get a fresh emission of the
        // state from before the request.
        publishProfile(getCurrentProfile())
    }

    fun setField(type: TipJarFields, value: String): Single<Boolean> {
        // This snapshot is taken before the request; on success the change is reapplied to the latest profile.
        val updatedProfile = getCurrentProfile().withField(type, value)
        // Returns false with no request when the field already holds the value, for example when
        // the same handle is set twice.
        if (getCurrentProfile() == updatedProfile) return Single.just(false)

        return remoteRepo.updateHandle(type, value)
            .doOnSuccess { applyFieldUpdate(getCurrentProfile().withField(type, value), type) }
            .doOnError { revertFieldState(it) }
            .map { true }
    }

    private fun applyFieldUpdate(updatedProfile: TipJarProfile, type: TipJarFields): Unit {
        publishProfile(updatedProfile)
        scribe.logFieldUpdated(type)
    }

    private fun revertFieldState(throwable: Throwable) {
        publishProfile(getCurrentProfile())
    }

    /**
     * Each field type copies the profile with only that handle replaced; the when has no else
     * branch, so a new TipJarFields value needs its own case here.
     */
    private fun TipJarProfile.withField(type: TipJarFields, handle: String): TipJarProfile = when (type) {
        TipJarFields.Bitcoin -> this.copy(bitcoinAddress = handle)
        TipJarFields.Ethereum -> this.copy(ethereumAddress = handle)
        TipJarFields.PayPal -> this.copy(paypal = handle)
        TipJarFields.Venmo -> this.copy(venmo = handle)
        TipJarFields.CashApp -> this.copy(cashapp = handle)
        TipJarFields.Bandcamp -> this.copy(bandcamp = handle)
        TipJarFields.GoFundMe -> this.copy(goFundMe = handle)
        TipJarFields.Chipper -> this.copy(chipper = handle)
        TipJarFields.Patreon -> this.copy(patreon = handle)
        TipJarFields.Strike -> this.copy(strike = handle)
        TipJarFields.Flutterwave -> this.copy(flutterwave = handle)
        TipJarFields.Wealthsimple -> this.copy(wealthsimple = handle)
        TipJarFields.Razorpay -> this.copy(razorpay = handle)
        TipJarFields.Paytm -> this.copy(paytm = handle)
        TipJarFields.Paga -> this.copy(paga = handle)
        TipJarFields.PicPay -> this.copy(picpay = handle)
        TipJarFields.KakaoPay -> this.copy(kakaopay = handle)
    }
}
