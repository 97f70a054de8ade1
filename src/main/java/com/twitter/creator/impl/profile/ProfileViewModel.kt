/*
 * Drives the profile screen as an MVI view model. The weaver turns choice events into
 * ProfileIntent values, and three streams fill the user, two-factor flag and email-and-phone parts
 * of ProfileViewState. Once all three parts are loaded, each state emission is checked for missing
 * profile fields and reported. The contactsPending flag limits email-and-phone loading to view
 * shows that follow construction or a trip to account information.
 */
package com.twitter.creator.impl.profile

import android.content.Intent
import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.creator.impl.application.ApplicationContentViewArgs
import com.twitter.navigation.settings.AccountInformationViewArgs

import unnamed.ActivityResultState
import unnamed.AvatarUploadActivityArgs
import unnamed.ChoiceEvent
import unnamed.CreatorEvent
import unnamed.CreatorEventReporter
import unnamed.CreatorRepository
import unnamed.ExternalLinkArgs
import unnamed.NavigationArgs
import unnamed.ProfileField
import unnamed.ProfileIntent
import unnamed.ProfileViewState
import unnamed.RetainedActivityReleaseCompletable
import unnamed.UserInfo
import unnamed.ViewLifecycle
import unnamed.observeTwoFactorAuthSettings
import unnamed.weaver

internal class ProfileViewModel(
    releaseCompletable: RetainedActivityReleaseCompletable,
    userInfo: UserInfo,
    private val repository: CreatorRepository,
    private val viewLifecycle: ViewLifecycle
) : MviViewModel<ProfileViewState, ChoiceEvent, ProfileIntent>(
    releaseCompletable,
    ProfileViewState()
) {

    // Whether email and phone are loaded the next time the view is shown
    private var contactsPending = true

    /**
     * Each ChoiceEvent type maps to one outgoing intent. Navigation and external actions go
     * through postNavigation and postActionResult, so they are wrapped in their ProfileIntent
     * type.
     */
    override val intents by weaver {
        onIntent(ChoiceEvent.Edit::class) {
            postIntent(ProfileIntent.Edit)
        }
        onIntent(ChoiceEvent.OpenApplication::class) {
            postNavigation(ApplicationContentViewArgs)
        }
        onIntent(ChoiceEvent.Cancel::class) {
            postIntent(ProfileIntent.Cancel)
        }
        onIntent(ChoiceEvent.UploadAvatar::class) {
            postActionResult(AvatarUploadActivityArgs(Intent()))
        }
        onIntent(ChoiceEvent.OpenAccountInformation::class) {
            // Set before leaving for account information, so that the next show fetches email and
            // phone again instead of keeping values the user may have just changed.
            contactsPending = true
            postNavigation(AccountInformationViewArgs)
        }
        onIntent(ChoiceEvent.OpenExternalLink::class) {
            postActionResult(ExternalLinkArgs.create(
                Intent()))
        }
    }

    init {
        userInfo.observeUser()
            .subscribeUntilCleared {
                setState { copy(user = it) }
            }

        // Only the enabled flag is kept, so state.tfaEnabled stays null until the first settings
        // emission.
        observeTwoFactorAuthSettings(userInfo.userIdentifier)
            .subscribeUntilCleared {
                setState { copy(tfaEnabled = it.enabled) }
            }

        // The filter reads contactsPending at each show. flatMapSingle starts one fetch for each
        // show that passes, so two shows before the first result arrives both fetch.
        viewLifecycle.observeShow()
            .filter { contactsPending }
            .flatMapSingle { repository.emailAndPhone }
            .subscribeUntilCleared {
                contactsPending = false

                setState { copy(emailAndPhone = it) }
            }

        // Passes only states in which all three parts are non-null. From then on, every later
        // state change, such as a new user emission, triggers another report.
        stateObservable()
            .filter { it.tfaEnabled != null && it.emailAndPhone != null && it.user != null }
            .subscribeUntilCleared {
                reportIncompleteProfile(it)
            }
    }

    /**
     * Builds the list in a fixed order, Email, TwoFactor, Bio, Location, BannerPicture,
     * ProfilePicture, and reports it even when it is empty. Example: items are non-empty,
     * tfaEnabled is false, the location is blank, there is no banner URL and the other fields are
     * set. That gives [TwoFactor, Location, BannerPicture].
     */
    private fun reportIncompleteProfile(state: ProfileViewState) {
        val incompleteFields = mutableListOf<ProfileField>()
        // Email counts as missing when the items list is null or empty.
        if (state.emailAndPhone?.items.isNullOrEmpty()) {
            incompleteFields.add(ProfileField.Email)
        }
        // Compared with true, so a null flag also marks two-factor as missing.
        if (state.tfaEnabled != true) {
            incompleteFields.add(ProfileField.TwoFactor)
        }
        // Bio is missing when the description is absent or its value is blank, including
        // whitespace only.
        if (state.user?.profileDescription?.value().isNullOrBlank()) {
            incompleteFields.add(ProfileField.Bio)
        }
        if (state.user?.location.isNullOrBlank()) {
            incompleteFields.add(ProfileField.Location)
        }
        if (state.user?.profileBannerImageUrl.isNullOrBlank()) {
            incompleteFields.add(ProfileField.BannerPicture)
        }
        if (state.user?.profileImageUrl.isNullOrBlank()) {
            incompleteFields.add(ProfileField.ProfilePicture)
        }

        CreatorEventReporter.report(CreatorEvent.ProfileIncomplete(incompleteFields))
    }

    /**
     * Both helpers wrap their argument in a ProfileIntent, so these actions reach the view through
     * postIntent like the other intents.
     */
    private fun postActionResult(result: ActivityResultState) {
        postIntent(ProfileIntent.ActionResult(result))
    }

    private fun postNavigation(navigation: NavigationArgs) {
        postIntent(ProfileIntent.Navigation(navigation))
    }
}
