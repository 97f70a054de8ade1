/*
 * Holds join-agreement state seeded from the args' community and requestToJoin values, and turns
 * repository outcomes into navigation effects. Each load method hands a repository stream to
 * loadItems along with new error and result handlers. A successful join-policy fetch goes Back,
 * and openLink emits OpenUrl directly.
 */
package com.twitter.communities.join

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.communities.subsystem.api.args.JoinCommunityAgreementContentViewArgs
import unnamed.CommunitiesRepository
import unnamed.CommunitiesUtils
import unnamed.CommunityThemeResponse
import unnamed.CompletableAction
import unnamed.JoinCommunityViewState
import unnamed.JoinRequestEvent
import unnamed.NavigationEffect

class JoinCommunityViewModel(
    contentViewArgs: JoinCommunityAgreementContentViewArgs,
    private val communitiesRepository: CommunitiesRepository,
    private val communitiesUtils: CommunitiesUtils,
    releaseCompletable: CompletableAction
) : MviViewModel<JoinCommunityViewState>(
    releaseCompletable,
    JoinCommunityViewState(
        contentViewArgs.community,
        contentViewArgs.requestToJoin
    )
) {

    fun loadCommunity(communityId: String) {
        // Observes communitiesRepository.deleteCommunity for the id and ignores the result value;
        // success sets the preference and then emits Dismiss, and failure emits Close.
        loadItems(communitiesRepository.deleteCommunity(communityId)) { onError(LoadErrorHandler()); onResult(AgreementAcceptedHandler()) }
    }

    fun loadRequestStatus(communityId: String) {
        loadItems(communitiesRepository.fetchJoinPolicy(communityId)) { onError(JoinErrorHandler()); onResult(JoinRequestedHandler()) }
    }

    /**
     * The community preference is written before Dismiss is emitted, and this is the only place
     * the view model writes it.
     */
    private fun AgreementAcceptedHandler(): (CommunityThemeResponse) -> Unit = {
        communitiesUtils.setCommunityPreference(true)
        emitEffect(NavigationEffect.Dismiss)
    }

    private fun JoinRequestedHandler(): (JoinRequestEvent) -> Unit = {
        emitEffect(NavigationEffect.Back)
    }

    /**
     * Both error handlers emit Close, so to the view a failed load looks the same as a failed
     * join-policy fetch.
     */
    private fun LoadErrorHandler(): (Throwable) -> Unit = {
        emitEffect(NavigationEffect.Close)
    }

    private fun JoinErrorHandler(): (Throwable) -> Unit = {
        emitEffect(NavigationEffect.Close)
    }

    fun openLink(url: String) {
        emitEffect(NavigationEffect.OpenUrl(url))
    }
}
