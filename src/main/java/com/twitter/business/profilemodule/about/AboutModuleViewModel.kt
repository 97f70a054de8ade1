/*
 * Backs an about section. It loads the first profile ID and each module update, derives display
 * state from them, and turns ContactOptionState intents into one-shot AboutModuleEffect values,
 * with a logger call for each. Data flows from the two repositories through initialize():
 * combineLatest feeds the private builder methods, and the results go into setState. The intent
 * handlers later read that state through withState. The init block starts loading only when the
 * about-module flag is on, so with the flag off the state keeps its constructor value.
 */
package com.twitter.business.profilemodule.about

import com.twitter.app.arch.mvi.MviViewModel
import io.reactivex.Observable
import unnamed.AboutModuleEffect
import unnamed.AboutModuleState
import unnamed.AddressTextFormatter
import unnamed.BusinessPhoneFormatter
import unnamed.ButtonEntity
import unnamed.BusinessContact
import unnamed.CompletableAction
import unnamed.Clock
import unnamed.ConfigurableListState
import unnamed.ContactOptionState
import unnamed.MapLink
import unnamed.ModeStrings
import unnamed.OpenClosedTextFormatter
import unnamed.PhoneState
import unnamed.ProfileModuleFlags
import unnamed.ProfileModuleInfo
import unnamed.SectionEventLogger
import unnamed.ShareChannel
import unnamed.StreamSource2
import unnamed.ViewMode
import unnamed.weaver

/**
 * The superclass receives releaseCompletable and an initial state whose only argument is
 * interactionModeText, chosen from interactionMode by the companion helper.
 */
class AboutModuleViewModel(
    releaseCompletable: CompletableAction,
    private val aboutModuleRepository: ConfigurableListState,
    private val readableProfileModuleUserInfoRepo: StreamSource2,
    private val openClosedTextFormatter: OpenClosedTextFormatter,
    private val addressTextFormatter: AddressTextFormatter,
    private val phoneNumberTextFormatter: BusinessPhoneFormatter,
    private val aboutModuleEventLogger: SectionEventLogger,
    private val interactionMode: ViewMode,
) : MviViewModel<AboutModuleState, ContactOptionState, AboutModuleEffect>(
    releaseCompletable,
    AboutModuleState(interactionModeText = interactionModeText(interactionMode))
) {
    private fun openClosedStateFrom(aboutModule: ProfileModuleInfo): ButtonEntity? {
        return aboutModule.profileModuleData.buttonEntity
    }

    private fun phoneFrom(aboutModule: ProfileModuleInfo): BusinessContact? {
        return aboutModule.profileModuleData.businessContact
    }

    /**
     * showDirections and callEnabled both need non-empty formatted phone text. For example, with
     * enableCall true but a formatter result of "", callEnabled is false. digitsOnly and
     * directMessages copy enableEmail and enableDm unchanged.
     */
    private fun buildPhoneState(aboutModule: ProfileModuleInfo): PhoneState {
        val businessPhoneNumber = phoneFrom(aboutModule)?.businessContactPhone
        val phoneText = phoneNumberTextFormatter.format(businessPhoneNumber)
        val isPhoneNumberPresent = phoneText.isNotEmpty()

        return PhoneState(
            digitsOnly = aboutModule.profileModuleConfig.enableEmail,
            showDirections = aboutModule.profileModuleConfig.enableSms && isPhoneNumberPresent,
            directMessages = aboutModule.profileModuleConfig.enableDm,
            callEnabled = aboutModule.profileModuleConfig.enableCall && isPhoneNumberPresent,
            phoneText = phoneText
        )
    }

    /**
     * With the formatted-address flag on, a non-null formattedAddress wins, and the formatter is
     * used when the address or its formattedAddress is null. With the flag off, the formatter
     * always decides.
     */
    private fun addressText(aboutModule: ProfileModuleInfo): String {
        return if (ProfileModuleFlags.isFormattedAddressEnabled()) {
            aboutModule.profileModuleData.businessAddress?.formattedAddress
                ?: addressTextFormatter.format(aboutModule.profileModuleData.businessAddress)
        } else {
            addressTextFormatter.format(aboutModule.profileModuleData.businessAddress)
        }
    }

    /**
     * Each handler emits at most one effect built from current state, then makes one logger call
     * whether or not an effect was emitted. Options other than the four listed do nothing, not
     * even logging.
     */
    protected override val intents by weaver {
        contactOptionState<ContactOptionState.ContactOptionSelected> { selectedContact ->
            when (selectedContact.option) {
                ShareChannel.SMS -> {
                    // The SMS effect carries phoneState.callEnabled as its showDirectMessages
                    // value.
                    withState { state ->
                        emit(
                            AboutModuleEffect.SmsClicked(showDirectMessages = state.phoneState.callEnabled)
                        )
                    }
                    aboutModuleEventLogger.logImpression()
                }
                ShareChannel.CALL -> {
                    withState { state ->
                        emit(
                            AboutModuleEffect.CallClicked(
                                phoneState = state.phoneState.callEnabled
                            )
                        )
                    }
                    aboutModuleEventLogger.logClick()
                }
                // No effect is emitted while profileId is null, but logPause still runs.
                ShareChannel.DIRECT_MESSAGE -> {
                    withState { state ->
                        state.profileId?.let {
                            emit(
                                AboutModuleEffect.DirectMessageClicked(directMessageTargetUserId = it)
                            )
                        }
                    }
                    aboutModuleEventLogger.logPause()
                }
                // The email effect needs businessContact, its email and the address inside it to
                // be non-null at every step.
                ShareChannel.EMAIL -> {
                    withState { state ->
                        state.businessContact?.businessContactEmail?.email?.let {
                            emit(AboutModuleEffect.EmailClicked(businessContactEmail = it))
                        }
                    }
                    aboutModuleEventLogger.logSwipe()
                }
                else -> { /* ignore */ }
            }
        }

        contactOptionState<ContactOptionState.Confirmed> {
            withState { state ->
                emit(
                    AboutModuleEffect.PhoneConfirmed(message = state.phoneState)
                )
            }
            aboutModuleEventLogger.logOpen()
        }

        // Submitted and Cancelled share emitNameUpdate and differ only in which logger call
        // follows it.
        contactOptionState<ContactOptionState.Submitted> {
            emitNameUpdate()
            aboutModuleEventLogger.logView()
        }

        contactOptionState<ContactOptionState.Cancelled> {
            emitNameUpdate()
            aboutModuleEventLogger.logClose()
        }

        // Emits only when openClosedState is non-null; logResume runs either way.
        contactOptionState<ContactOptionState.Dismissed> {
            withState { state ->
                state.openClosedState?.let {
                    emit(AboutModuleEffect.OpenClosedClicked(openClosedState = it))
                }
            }
            aboutModuleEventLogger.logResume()
        }
    }

    /**
     * Skips the effect when addressText is empty, so no empty place name is sent.
     */
    private fun emitNameUpdate() {
        withState { state ->
            if (state.addressText.isNotEmpty()) {
                emit(AboutModuleEffect.NameUpdate(placeName = state.addressText))
            }
        }
    }

    /**
     * Used together with a non-empty address text to decide showingAddress.
     */
    private fun isAddressVisible(aboutModule: ProfileModuleInfo): Boolean {
        return aboutModule.profileModuleConfig.showDirections
    }

    /**
     * Clock.now() is read on each module emission, so the result reflects when the data arrived.
     * The last argument is true only in PREVIEW mode.
     */
    private fun buildMapLink(aboutModule: ProfileModuleInfo): MapLink? {
        return aboutModule.profileModuleData.let { profileModuleData ->
            openClosedTextFormatter.format(
                profileModuleData.hours,
                profileModuleData.timeZoneInfo,
                Clock.now(),
                interactionMode == ViewMode.PREVIEW
            )
        }
    }

    /**
     * Combiner for combineLatest; returns a Pair so the subscriber can destructure it.
     */
    private fun combineProfile(
        profileId: String,
        aboutModuleEntry: ProfileModuleInfo
    ): Pair<String, ProfileModuleInfo> {
        return Pair(profileId, aboutModuleEntry)
    }

    private fun initialize() {
        // take(1) keeps only the first profile ID, so later ID emissions are ignored. Every new
        // module emission still re-runs the block with that first ID. combineLatest waits until
        // both sources have emitted.
        val profileAndModule = Observable.combineLatest(
            readableProfileModuleUserInfoRepo
                .observeText()
                .take(1),
            aboutModuleRepository.observe(),
            ::combineProfile)
        // logUserTap fires on every module update, not just the first.
        observeUntilReleased(profileAndModule) { (profileId, aboutModule) ->
            aboutModuleEventLogger.logUserTap(profileId)

            val currentAddressText = addressText(aboutModule)
            val currentAddressVisible = currentAddressText.isNotEmpty() &&
                isAddressVisible(aboutModule)

            val currentPhoneState = buildPhoneState(aboutModule)
            // Direct-message visibility reuses showDirections, that is, enableSms combined with a
            // present phone number.
            val currentDirectMessageVisible = currentPhoneState.showDirections

            setState {
                // profileId.toLong() throws for a non-numeric ID. isLoading becomes false here
                // after being set true in init.
                copy(
                    openClosedState = openClosedStateFrom(aboutModule),
                    openClosedLink = buildMapLink(aboutModule),
                    addressText = currentAddressText,
                    businessContact = phoneFrom(aboutModule),
                    profileId = profileId.toLong(),
                    phoneState = currentPhoneState,
                    showingAddress = currentAddressVisible,
                    showingDirectMessages = currentDirectMessageVisible,
                    isLoading = false,
                )
            }

            // These logger calls come after setState: logExpand on every update, while logCollapse
            // and logDismiss fire only when the address or direct-message part is shown.
            aboutModuleEventLogger.logExpand()
            if (currentAddressVisible) aboutModuleEventLogger.logCollapse()
            if (currentDirectMessageVisible) aboutModuleEventLogger.logDismiss()
        }
    }

    init {
        if (ProfileModuleFlags.isAboutModuleEnabled()) {
            // isPreviewMode and isLoading are set before initialize subscribes, so the loading
            // state exists before any data arrives.
            setState { copy(isPreviewMode = interactionMode == ViewMode.PREVIEW, isLoading = true) }
            initialize()
        }
    }

    companion object {
        /**
         * Lives in the companion because it is called in the superclass constructor argument,
         * before the instance exists. PREVIEW maps to previewModeText and every other mode to
         * defaultModeText.
         */
        private fun interactionModeText(interactionMode: ViewMode): Int {
            return when (interactionMode) {
                ViewMode.PREVIEW -> ModeStrings.previewModeText
                else -> ModeStrings.defaultModeText
            }
        }
    }
}
