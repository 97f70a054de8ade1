/*
 * Stores whether the user counts as a community user in CommunitiesUtils, using eligibility checks
 * and membership listings gated by feature switches. One path waits for the first home TTFT
 * completion and then checks eligibility; another waits for the first communities request
 * completion and then lists memberships. A startup feature switch can trigger a further
 * eligibility check. A disabled communities feature or an unsuccessful switch result stores false.
 * Errors go to ErrorReporter, and subscriptions are cleared when releaseCompletable completes.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Automatically fetches community membership as needed, based on feature switches and it memoizes the state in CommunitiesUtils
 */
class CommunitiesAutoFetcher(
    private val homeRequestCompleteBroadcaster: TtftCompletionTracker,
    private val communitiesRequestCompleteBroadcaster: CommunitiesBroadcaster,
    private val userIdentifier: UserIdentifier,
    private val communitiesRepository: CommunitiesRepository,
    private val errorReporter: ErrorReporter,
    private val communitiesUtils: CommunitiesUtils,
    releaseCompletable: ReleaseCompletable
) {
    private val disposables = CompositeDisposable()

    /**
     * Both fetch paths start at construction; disposables.clear() runs once releaseCompletable
     * completes.
     */
    init {
        startAutoFetch()
        observeFetchOnStartup()
        releaseCompletable.onCompleteRun { disposables.clear() }
    }

    private fun fetchCommunities() {
        communitiesRepository.checkEligibility(MediaRequest())
            .O(AndroidSchedulers.mainThread())
            .Y(this::onEligibilityChecked, this::onEligibilityError)
    }

    private fun onEligibilityChecked(isCommunityUser: Boolean) {
        communitiesUtils.setCommunityPreference(isCommunityUser)
    }

    private fun onEligibilityError(err: Throwable) {
        errorReporter.report(err)
    }

    private fun observeFetchOnStartup() {
        disposables.add(
            FeatureSwitches.get().observeBoolean("c9s_fetch_on_startup_enabled")
                .subscribe(this@CommunitiesAutoFetcher::onFetchOnStartupSetting)
        )
    }

    private fun onFetchOnStartupSetting(setting: FeatureSwitchResult) {
        // Each emitted switch result is handled: success runs an eligibility check, anything else
        // forces the preference to false.
        if (setting.isSuccess()) {
            fetchCommunities()
        } else {
            communitiesUtils.setCommunityPreference(false)
        }
    }

    private fun startAutoFetch() {
        // With the feature off, no broadcaster is observed, yet the startup switch path may still
        // run a check and overwrite this false.
        if (CommunitiesFeatures.isEnabled()) {
            // firstElement keeps only the first completion, so later home loads do not check
            // eligibility again.
            disposables.add(
                homeRequestCompleteBroadcaster.awaitTtftComplete(userIdentifier)
                    .firstElement()
                    .L(this@CommunitiesAutoFetcher::onHomeTtftComplete)
            )
            disposables.add(
                communitiesRequestCompleteBroadcaster.awaitRequestComplete(userIdentifier)
                    .firstElement()
                    .L(this@CommunitiesAutoFetcher::onCommunitiesComplete)
            )
        } else {
            communitiesUtils.setCommunityPreference(false)
        }
    }

    private fun onHomeTtftComplete(ignored: NoValue) {
        fetchCommunities()
    }

    private fun onCommunitiesComplete(ignored: NoValue) {
        fetchCommunityList()
    }

    private fun fetchCommunityList() {
        val args = CommunitiesMembershipSliceQueryArgs(
            position = 100,
            scribeParameters = null
        )
        communitiesRepository.listCommunities(args)
            .O(AndroidSchedulers.mainThread())
            .Y(this@CommunitiesAutoFetcher::onCommunitiesLoaded, this@CommunitiesAutoFetcher::onCommunitiesLoadError)
    }

    private fun onCommunitiesLoaded(response: List<*>) {
        // A non-empty membership list stores true; an empty one stores false.
        communitiesUtils.setCommunityPreference(response.isNotEmpty())
    }

    private fun onCommunitiesLoadError(err: Throwable) {
        errorReporter.reportFetchError(err)
    }
}
