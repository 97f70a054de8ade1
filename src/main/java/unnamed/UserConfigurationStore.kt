/*
 * Keeps feature-switch configurations in memory, keyed by their owner, and lets subscribers watch
 * for updates. At construction it subscribes to the user manager's user stream and refreshes each
 * user it reports. When the release completable finishes, that subscription is disposed.
 * Configurations added without the silent flag also publish their owner to the user-changes
 * stream.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import java.util.concurrent.ConcurrentHashMap

class UserConfigurationStore(
    userManager: UserManager,
    releaseCompletable: CompletableAction
) : UserConfigurationLoader(), ListDataSource<UserIdentifier, NullableOptional<FeatureSwitchConfiguration>> {
    /**
     * A concurrent map, so lookups and removals can run on other threads while adds hold the lock.
     */
    private val featureSwitchConfigurations: MutableMap<UserIdentifier, FeatureSwitchConfiguration> =
        ConcurrentHashMap<UserIdentifier, FeatureSwitchConfiguration>()

    /**
     * The subject is tied to the release completable through takeUntilObserved.
     */
    private val userChangesSubject: ScopedSubject<UserIdentifier> =
        takeUntilObserved(PublishSubject.create(), releaseCompletable)

    init {
        val subscription =
            userManager.observeUsers().subscribe { identifier -> handleUserChange(identifier) }
        releaseCompletable.onCompleteRun { this.disposeSubscription(subscription) }
    }

    /**
     * Emits the owner of each configuration added to the local cache.
     */
    fun getUserChanges(): io.reactivex.Observable<UserIdentifier> {
        return userChangesSubject
    }

    private fun handleUserChange(userIdentifier: UserIdentifier?) {
        // A null identifier from the user stream throws NullPointerException here.
        refresh(userIdentifier!!)
    }

    /**
     * Synchronized so that one batch of adds and its emissions are not interleaved with another
     * batch.
     */
    @Synchronized
    protected override fun addConfigurations(
        configurations: Iterable<FeatureSwitchConfiguration>,
        isSilent: Boolean
    ) {
        for (configuration in configurations) {
            featureSwitchConfigurations[configuration.owner] = configuration
            // Silent adds update the cache but notify no subscribers.
            if (!isSilent) {
                userChangesSubject.onNext(configuration.owner)
            }
        }
    }

    override fun removeConfiguration(userIdentifier: UserIdentifier, isSilent: Boolean) {
        // Removal never emits, whatever the value of isSilent.
        featureSwitchConfigurations.remove(userIdentifier)
    }

    override fun findConfiguration(userIdentifier: UserIdentifier): NullableOptional<FeatureSwitchConfiguration> {
        // An owner that is not in the cache gives an empty optional instead of null.
        return NullableOptional.fromNullable(featureSwitchConfigurations[userIdentifier])
    }

    private fun disposeSubscription(disposable: Disposable) {
        disposable.dispose()
    }
}
