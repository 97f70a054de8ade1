/*
 * Holds the moderation view of a community's reported tweet cases in a ReportedTweetsViewState,
 * which carries the loaded case list, the viewer's membership, a NUX flag and a pending
 * inflightReportFlow. On creation it watches the viewer's membership and loads the case list in
 * parallel. Members whose role is neither ADMIN nor MODERATOR get an EmptyAction effect instead of
 * state. UI callbacks emit ReportingAction effects, and several of them also record an
 * inflightReportFlow. onModerationStateChanged later reads that recorded flow to decide between
 * patching one item and reloading, so the flow must be set before it is called.
 */
package com.twitter.communities.admintools.reportedtweets

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.communities.subsystem.api.args.ReportedTweetsContentViewArgs
import io.reactivex.Observable
import unnamed.ApiTweet
import unnamed.CommunityModerationTweetCase
import unnamed.CommunityRole
import unnamed.CommunitiesRepository
import unnamed.FeatureSwitches
import unnamed.InflightReportFlow
import unnamed.ModeratedTweetMapper
import unnamed.ModerationStatus
import unnamed.NotLoaded
import unnamed.PrefsSource
import unnamed.ReleaseCompletable
import unnamed.ReportedTweetsViewState
import unnamed.ReportingAction
import unnamed.Success
import unnamed.TweetCaseQuery
import unnamed.TweetCaseViewState
import unnamed.Tweet

class ReportedTweetsViewModel(
    private val contentViewArgs: ReportedTweetsContentViewArgs,
    private val communitiesRepository: CommunitiesRepository,
    preferences: PrefsSource,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<ReportedTweetsViewState, ReportingAction>(
    releaseCompletable = releaseCompletable,
    initialState = ReportedTweetsViewState(result = NotLoaded)
) {

    init {
        // This runs on every membership emission, so the role check and NUX logic repeat each time
        // the repository pushes a new value.
        communitiesRepository.observeMembership(contentViewArgs.communityId).observe { community ->
            val isAdminOrModerator =
                community.roleType == CommunityRole.ADMIN || community.roleType == CommunityRole.MODERATOR

            if (!isAdminOrModerator) {
                emitEffect(ReportingAction.EmptyAction)
            } else {
                // A missing preference counts as true, so the NUX shows on the first qualifying
                // visit, and only while the feature switch is on.
                val shouldShowNux =
                    FeatureSwitches.reportedTweetNuxEnabled && preferences.getBoolean(
                        REPORTED_TWEET_NUX_SHOULD_SHOW_PREF,
                        true
                    )
                // The NUX is shown only once
                if (shouldShowNux) {
                    // Writing false right away means the next membership emission computes false
                    // and overwrites the true already in state.
                    val editor = preferences.edit()
                    editor.putBoolean(REPORTED_TWEET_NUX_SHOULD_SHOW_PREF, false)
                    editor.apply()
                }
                updateState {
                    copy(community = community, shouldShowNux = shouldShowNux)
                }
            }
        }

        // Loading does not wait for the role check, so cases are fetched even for members who
        // receive EmptyAction.
        loadTweets()
    }

    private fun getApiTweet(moderationTweetCase: CommunityModerationTweetCase): ApiTweet? {
        return ModeratedTweetMapper.toApiTweet(moderationTweetCase.reportedTweet)
    }

    /**
     * This expects result to already be Success and to contain an item with the same caseId. The
     * item is replaced at the same index, so the list order is kept and only its status becomes
     * Moderated.
     */
    private fun handleModerationCase(moderationTweetCase: CommunityModerationTweetCase) = withState { state ->
        val tweetItems = (state.result as Success).items
        val position = tweetItems.indexOfFirst { it.tweetCase.caseId == moderationTweetCase.caseId }
        val newTweetItem = TweetCaseViewState(moderationTweetCase.copy(), ModerationStatus.Moderated)

        updateState {
            val newValues = tweetItems.toMutableList().apply {
                removeAt(position)
                add(position, newTweetItem)
            }
            copy(result = Success(newValues.toList()))
        }
    }

    fun onTweetSelected(moderationTweetCase: CommunityModerationTweetCase) {
        // This expects the mapper to produce a tweet for this case.
        val apiTweet = getApiTweet(moderationTweetCase)!!
        val tweet = Tweet.Builder(apiTweet).build()
        emitEffect(ReportingAction.HideTweet(tweet))
        updateState {
            copy(inflightReportFlow = InflightReportFlow.Selected(moderationTweetCase))
        }
    }

    fun observeTweetActions(moderationTweetCase: CommunityModerationTweetCase) {
        // On success, the item with the matching caseId is removed from the list. On error, only
        // IdleAction is emitted and the list stays unchanged.
        intoWeaver(communitiesRepository.getTweetCommunity(moderationTweetCase.restId)) {
            onSuccess {
                withState { state ->
                    val items = (state.result as Success).items

                    val position = items.indexOfFirst {
                        it.tweetCase.caseId == moderationTweetCase.caseId
                    }
                    updateState {
                        val newValues = items.toMutableList().apply {
                            removeAt(position)
                        }

                        copy(result = Success(newValues.toList()))
                    }
                }
            }
            onError {
                emitEffect(ReportingAction.IdleAction)
            }
        }
    }

    /**
     * RemoveMember is emitted only when the case maps to a tweet, but Loading is recorded either
     * way, so the next onModerationStateChanged reloads the list and clears the repository cache.
     */
    fun onTweetDetailsOpened(moderationTweetCase: CommunityModerationTweetCase) {
        getApiTweet(moderationTweetCase)?.let {
            val tweet = Tweet.Builder(it).build()

            emitEffect(
                ReportingAction.RemoveMember(
                    tweet,
                    contentViewArgs.communityId,
                    it.user.id
                )
            )
        }

        updateState {
            copy(inflightReportFlow = InflightReportFlow.Loading)
        }
    }

    fun onCloseRequested() = updateState {
        copy(inflightReportFlow = null)
    }

    /**
     * Selected patches a single item, Loading reloads and clears the cache, Error only reloads,
     * and no flow does nothing. Every path ends with the flow cleared.
     */
    fun onModerationStateChanged() {
        withState {
            when (it.inflightReportFlow) {
                is InflightReportFlow.Selected -> handleModerationCase(it.inflightReportFlow.tweetCase)
                InflightReportFlow.Loading -> {
                    loadTweets()
                    communitiesRepository.clearCache()
                }
                InflightReportFlow.Error -> {
                    loadTweets()
                }
                else -> Unit
            }
        }
        updateState {
            copy(inflightReportFlow = null)
        }
    }

    /**
     * Error is recorded even when the mapper returns null, so the next state change reloads
     * without clearing the cache.
     */
    fun onTweetDismissed(moderationTweetCase: CommunityModerationTweetCase) {
        getApiTweet(moderationTweetCase)?.let {
            emitEffect(ReportingAction.ReportUser(it.user.id))
        }

        updateState {
            copy(inflightReportFlow = InflightReportFlow.Error)
        }
    }

    fun onTweetRestored(moderationTweetCase: CommunityModerationTweetCase) {
        getApiTweet(moderationTweetCase)!!.apply {
            emitEffect(ReportingAction.ShowTweetDetail(sortIndex))
        }
    }

    fun onTweetFlagged(moderationTweetCase: CommunityModerationTweetCase) {
        emitEffect(ReportingAction.ShowCaseIdReporters(moderationTweetCase.caseId))
    }

    fun onTweetSuppressed(moderationTweetCase: CommunityModerationTweetCase) {
        getApiTweet(moderationTweetCase)?.apply {
            emitEffect(ReportingAction.DisplayUserProfile(user.id))
        }
    }

    /**
     * The fetched list is flattened, each case is wrapped in a TweetCaseViewState with its default
     * status, and the cases are regrouped into one list. Whatever outcome arrives is stored
     * directly as result, replacing the whole list.
     */
    fun loadTweets() {
        val tweetItems = communitiesRepository
            .fetchSettings(TweetCaseQuery(contentViewArgs.communityId))
            .flatMapObservable { Observable.fromIterable(it) }
            .map { TweetCaseViewState(it) }
            .toList()
        intoWeaver(tweetItems) {
            onResult {
                updateState { copy(result = it) }
            }
        }
    }

    companion object {
        private const val REPORTED_TWEET_NUX_SHOULD_SHOW_PREF = "communities_reported_tweet_nux_should_show"
    }
}
