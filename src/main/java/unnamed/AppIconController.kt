/*
 * Keeps the app icon state in appIconRepository in step with four independent Rx streams: user
 * changes write Success, either subscription feature switch being off writes Empty, and an
 * unclaimed Twitter Blue state writes Hidden. The streams are not coordinated, so the state is
 * whatever the most recent write set. All subscriptions start in the constructor and share one
 * CompositeDisposable, which is disposed when releaseCompletable completes. Errors from any stream
 * go to errorReporter.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Updates the app icon state when the current user changes, when the Twitter Blue claim state
 * changes and when the subscription feature switches are off.
 */
class AppIconController(
    releaseCompletable: CompletableAction,
    private val appIconRepository: StateStore,
    private val twitterBlueClaimController: TwitterBlueClaimController,
    private val userManager: UserManager,
    private val featureSwitches: ContentStateHolder,
    private val errorReporter: ErrorReporter
) {
    /**
     * Holds all four subscriptions so that a single dispose ends them together.
     */
    private val disposables = CompositeDisposable()

    init {
        // The release hook is registered before the subscriptions are added. If release has
        // already happened, the later adds go to a disposed CompositeDisposable, which disposes
        // them at once.
        releaseCompletable.onCompleteRun {
            disposeOnRelease()
        }
        observeUserIdentifier()
        observeClaimState()
        observeSubscriptionsFeature()
        observeSubscriptionsEnabled()
    }

    private fun disposeOnRelease() = disposables.dispose()

    // Resets the app icon state when this subscriptions feature switch is off
    private fun observeSubscriptionsFeature() {
        disposables.add(
            featureSwitches.observeFeature("subscriptions_feature_1001")
                .subscribe(
                    {
                        if (!isSubscriptionsFeatureEnabled(it)) {
                            appIconRepository.setCallback(
                                SurfaceState.Empty
                            )
                        }
                    },
                    {
                        // After onError the Rx stream has ended, so this switch no longer resets
                        // the icon state.
                        errorReporter.report(it)
                    }
                )
        )
    }

    /**
     * A null switch value counts as disabled, so a missing value leads to an Empty write.
     */
    private fun isSubscriptionsFeatureEnabled(
        result: FeatureSwitchValue?
    ): Boolean = result?.isEnabled() ?: false

    // Updates the app icon state whenever the current user changes
    private fun observeUserIdentifier() {
        disposables.add(
            userManager.userIdentifierChanges()
                .subscribe(
                    {
                        handleUserIdentifier(it)
                    },
                    {
                        errorReporter.report(it)
                    }
                )
        )
    }

    private fun handleUserIdentifier(userIdentifier: UserIdentifier) {
        // Writes Success on every user change, even one made while a switch is off or Blue is
        // unclaimed.
        appIconRepository.setCallback(SurfaceState.Success)
    }

    // Resets the app icon state when subscriptions are not enabled
    private fun observeSubscriptionsEnabled() {
        disposables.add(
            featureSwitches.observeFeature("subscriptions_enabled")
                .subscribe(
                    {
                        if (!isSubscriptionsEnabled(it)) {
                            appIconRepository.setCallback(
                                SurfaceState.Empty
                            )
                        }
                    },
                    {
                        errorReporter.report(it)
                    }
                )
        )
    }

    private fun isSubscriptionsEnabled(
        result: FeatureSwitchValue?
    ): Boolean = result?.isEnabled() ?: false

    // Hides the app icon state when Twitter Blue is not claimed
    private fun observeClaimState() {
        disposables.add(
            twitterBlueClaimController.claimState()
                .debounce(100, TimeUnit.MILLISECONDS)
                .subscribe(
                    {
                        handleClaimState(it)
                    },
                    {
                        errorReporter.report(it)
                    }
                )
        )
    }

    private fun handleClaimState(claimed: Boolean) {
        // A claimed state writes nothing and leaves the state set by the other streams.
        if (!claimed) {
            appIconRepository.setCallback(
                SurfaceState.Hidden
            )
        }
    }

    companion object
}
