/*
 * Holds the state for the community membership settings screen and turns a menu SAVE into either a
 * returned result or a repository update. State starts from the content view args, and
 * setCommunityAccess records the chosen access level. On SAVE, the stored community id decides the
 * path: with no id the activity finishes with the chosen level, and otherwise the change is saved,
 * behind a confirmation dialog for PUBLIC. While saving, a loading flag is set. Success emits a
 * dismiss event, and failure clears the flag and emits a cancel event.
 */
package com.twitter.communities.settings.membership

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.communities.subsystem.api.args.CommunityMembershipSettingsContentViewArgs
import unnamed.AccessLevel2
import unnamed.CommunitiesRepository
import unnamed.CommunityEvent
import unnamed.CommunityMembershipSettingsViewState
import unnamed.MenuEventSubject
import unnamed.ReleaseCompletable

class CommunityMembershipSettingsViewModel(
    contentViewArgs: CommunityMembershipSettingsContentViewArgs,
    menuEventDispatcher: MenuEventSubject,
    private val communitiesRepository: CommunitiesRepository,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<CommunityMembershipSettingsViewState, Unit, CommunityEvent>(
    releaseCompletable = releaseCompletable,
    initialState = CommunityMembershipSettingsViewState(
        communityRestId = contentViewArgs.communityId,
        initialAccess = contentViewArgs.communityAccess,
        communityTheme = contentViewArgs.communityTheme
    )
) {

    init {
        // Only SAVE menu events act here; the filter drops every other menu event.
        menuEventDispatcher.observe().filter { it == MenuEventSubject.MenuEvent.SAVE }.bind {
            withState {
                // With a null id nothing is sent to the repository, and the chosen level goes back
                // in the finish event instead.
                when (it.communityRestId) {
                    null -> tryEmitEvent(
                        CommunityEvent.FinishActivityWithResult(newAccessType = it.newAccessType)
                    )
                    else -> saveOrConfirmAccess(communityId = it.communityRestId, accessType = it.newAccessType)
                }
            }
        }
    }

    private fun saveOrConfirmAccess(
        communityId: String,
        accessType: AccessLevel2
    ) {
        when (accessType) {
            // Public access is only saved once the user confirms it
            AccessLevel2.PUBLIC -> tryEmitEvent(
                CommunityEvent.ShowConfirmationDialog(
                    onConfirm = {
                        saveCommunityMembership(
                            communityId = communityId,
                            accessType = accessType
                        )
                    }
                )
            )

            else -> saveCommunityMembership(
                communityId = communityId,
                accessType = accessType
            )
        }
    }

    private fun saveCommunityMembership(
        communityId: String,
        accessType: AccessLevel2
    ) {
        communitiesRepository.updateAccess(
            communityId = communityId,
            userAccess = accessType
        ).intoWeaver {
            onLoading {
                setState { copy(showLoadingDialog = true) }
            }

            onResult {
                tryEmitEvent(CommunityEvent.DismissEvent)
            }

            // Clearing the flag here hides the loading dialog before the cancel event. On success
            // the flag stays set while the dismiss event is emitted.
            onFailure {
                setState { copy(showLoadingDialog = false) }
                tryEmitEvent(CommunityEvent.CancelEvent)
            }
        }
    }

    /**
     * Lets the view clear the loading flag itself, for example after the success path, which
     * leaves the flag true.
     */
    fun dismissProgress() {
        setState { copy(showLoadingDialog = false) }
    }

    fun setCommunityAccess(type: AccessLevel2) {
        setState {
            copy(
                newAccessType = type
            )
        }
    }
}
