/*
 * Opens the Trusted Friends new-user education dialog for the current session's user, gated by a
 * one-off fatigue pref or forced by a preference. showFirstTimeEduIfSatisfied checks force or
 * fatigue, then the per-user config, then waits on the main scheduler for the first emission of
 * the user's lists. All pending lookups sit in one CompositeDisposable, which is cleared on owner
 * change and when releaseCompletable completes.
 */
package unnamed

import com.twitter.trustedfriends.TrustedFriendsNewUserEducationOverlayArgs
import com.twitter.util.user.UserIdentifier
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class TrustedFriendsEducation(
    private val dialogOpener: DialogResultObserver,
    private var trustedFriendsRepository: TrustedFriendsRepository,
    private val twPreferences: Preferences,
    private val mainScheduler: Scheduler,
    releaseCompletable: CompletableAction,
    private var ownerInfo: Session
) {
    private val subscriptions = CompositeDisposable()

    init {
        // Clearing on release disposes any pending list lookup, so no dialog opens after release.
        releaseCompletable.onCompleteRun { subscriptions.clear() }
    }

    private fun showNewUserEducation(ownerId: UserIdentifier) {
        dialogOpener.open(TrustedFriendsNewUserEducationOverlayArgs(ownerId))
    }

    fun onOwnerChanged(ownerInfo: Session) {
        this.ownerInfo = ownerInfo

        // Reset any subscriptions for the previous owner's Trusted Friends Repository
        subscriptions.clear()

        // The swap comes after the clear, so a lookup started for the previous owner cannot still
        // open a dialog.
        trustedFriendsRepository =
                CommunityRepository.forUser(ownerInfo.userIdentifier).dataSource
    }

    fun showFirstTimeEduIfSatisfied() {
        val ownerId = ownerInfo.userIdentifier
        val forceOnboarding =
            twPreferences.getBoolean("force_trusted_friends_composer_edu", false)
        val onboardingFatigue = OneOffPref.newOneOffInstance("trusted_friends_composer_edu_fatigue",
            ownerInfo.userIdentifier)
        if (forceOnboarding || onboardingFatigue.shouldShow()) {
            if (TrustedFriendsConfig.isEnabled(ownerId)) {
                subscriptions.add(
                    trustedFriendsRepository
                        .getAllTrustedFriendsLists(true)
                        .observeOn(mainScheduler)
                        .take(1)
                        .subscribe({
                            // take(1) means only the first emission is handled. The dialog opens
                            // when that list set is empty or showing is forced; for example, a
                            // user with one list and no force sees nothing, but fatigue is still
                            // recorded on the next line.
                            if (it.isEmpty() || forceOnboarding) showNewUserEducation(ownerId)
                            onboardingFatigue.recordShown()
                        }, {
                            // On error nothing is shown and fatigue is not recorded, so a later
                            // call can try again.
                            Logger7.log(TRUSTED_FRIENDS_TAG,
                                "showFirstTimeEduIfSatisfied::error")
                        })
                )
            }
        }
    }

    companion object {
        private const val TRUSTED_FRIENDS_TAG = "TRUSTED_FRIENDS_TAG"
    }
}
