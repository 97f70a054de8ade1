/*
 * Drives the professional settings screen by turning user intents and background streams into
 * updates of one shared state and into results sent to the view. Construction logs the screen
 * open, subscribes to the professional record and to account-switch actions, and, when the module
 * feature flag is on, fetches the editable profile modules. Intent processors and stream callbacks
 * all change state through setState and report outcomes through sendResult. Failures become
 * ErrorCode results that carry a string resource. The last modules fetched are kept so the profile
 * editor can be opened with them.
 */
package com.twitter.business.settings.overview

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.app.arch.mvi.dsl.MviIntentTransformerBuilder
import com.twitter.business.api.ProfessionalSettingsContentViewResult
import com.twitter.util.user.UserIdentifier
import unnamed.AccountSwitchActionDispatcher
import unnamed.CompletableAction
import unnamed.EditableProfileModulesHolder
import unnamed.ModuleRowLabels
import unnamed.Professional
import unnamed.ProfessionalAccountType
import unnamed.ProfessionalReader
import unnamed.ProfessionalSettingsIntent
import unnamed.ProfessionalSettingsLogger
import unnamed.ProfessionalSettingsResult
import unnamed.ProfessionalSettingsState
import unnamed.ProfileLookup
import unnamed.ProfileModuleFlags
import unnamed.StringRes
import unnamed.UserBusinessEditableModules
import unnamed.VenueModuleManager
import unnamed.weaver

class ProfessionalSettingsViewModel(
    releaseCompletable: CompletableAction,
    private val professionalSettingsRepo: VenueModuleManager,
    private val switchAccountActionDispatcher: AccountSwitchActionDispatcher,
    private val logger: ProfessionalSettingsLogger,
    private val professionalReader: ProfessionalReader,
    private val editableProfileModulesRepo: ProfileLookup,
    private val userIdentifier: UserIdentifier,
    private val editableProfileModulesHolder: EditableProfileModulesHolder,
    private val professionalSettingsDisplayHelper: ModuleRowLabels
) : MviViewModel<
        ProfessionalSettingsState,
        ProfessionalSettingsIntent,
        ProfessionalSettingsResult
        >(
    releaseCompletable,
    ProfessionalSettingsState()
) {

    // Stays null until a fetch returns a present value. A failed or empty reload leaves the
    // previous modules here, so ProfileTap may hand the editor null or stale modules.
    private var currentModules: UserBusinessEditableModules? = null

    init {
        logger.logScreenOpen()
        loadProfessionalSettings()
        observeAccountSwitches()
        // Runs last, after both subscriptions are in place, so it starts the module fetch only
        // once the streams that feed state are already attached.
        initialize()
    }

    override val intents: MviIntentTransformerBuilder<ProfessionalSettingsIntent> by weaver {
        registerProcessor<ProfessionalSettingsIntent.ConfirmAccountType> {
            // Reads the current value synchronously. When no professional is present the tap does
            // nothing: no log and no result.
            val professional = professionalReader.current()
            if (professional.isPresent()) {
                logger.logSaveTap()
                sendResult(
                    ProfessionalSettingsResult.AccountTypeSelected(
                        ProfessionalAccountType.fromString(professional.get().professionalType)
                    )
                )
            }
        }

        registerProcessor<ProfessionalSettingsIntent.SettingsTap> {
            logger.logSettingsTap()
            sendResult(ProfessionalSettingsResult.SettingsOpened)
        }

        registerProcessor<ProfessionalSettingsIntent.ProfileTap> {
            logger.logProfileTap()
            // Passes whatever is cached at tap time, without waiting for a pending module fetch to
            // finish.
            editableProfileModulesHolder.openEditor(currentModules)
            sendResult(ProfessionalSettingsResult.ProfileOpened)
        }

        registerProcessor<ProfessionalSettingsIntent.CategorySwitch> { intent ->
            logger.logCategorySwitch(intent.isEnabled)
            intoWeaver(professionalSettingsRepo.setEnabled(intent.isEnabled)) {
                // Show the new value right away; it is reverted if the request fails.
                doOnSubscribe {
                    setState {
                        copy(
                            isLoading = true,
                            isCategoryOn = intent.isEnabled
                        )
                    }
                }
                doOnResult { setState { copy(isLoading = false, isCategoryOn = intent.isEnabled) } }
                doOnError {
                    // Reverts by negating the requested value, not by restoring the earlier state.
                    // For example, a failed request to turn the category on leaves isCategoryOn
                    // false.
                    setState { copy(isLoading = false, isCategoryOn = !intent.isEnabled) }
                    emitEvent(StringRes.CategoryUpdateError)
                }
            }
        }

        registerProcessor<ProfessionalSettingsIntent.RefreshTap> {
            // With the flag off, a refresh tap is ignored without logging or any result.
            if (isFeatureEnabled()) {
                loadModules()
            }
        }
    }

    private fun initialize() {
        if (isFeatureEnabled()) {
            logger.logInitialize()
            loadModules()
            // isSaved becomes true as soon as the fetch is started, before its result arrives and
            // whether or not it succeeds.
            setState { copy(isSaved = true) }
        }
    }

    // Invoked when an account switch starts. The loading flag is raised before either request and
    // is cleared on both success and error. PERSONAL resets the repository and, on success,
    // reports SaveCompleted with a content result of true. Every other type updates the
    // professional type and, on success, only clears loading. Either branch emits GenericError on
    // failure.
    private fun applyAccountType(account: ProfessionalAccountType) {
        setLoadingState(true)

        when (account) {
            ProfessionalAccountType.PERSONAL -> {
                intoWeaver(professionalSettingsRepo.reset()) {
                    doOnResult {
                        setLoadingState(false)
                        sendResult(
                            ProfessionalSettingsResult.SaveCompleted(
                                ProfessionalSettingsContentViewResult(true)
                            )
                        )
                    }
                    doOnError {
                        setLoadingState(false)
                        emitEvent(StringRes.GenericError)
                    }
                }
            }
            else -> {
                intoWeaver(professionalSettingsRepo.updateProfessionalType(account.toProfessionalType())) {
                    doOnResult {
                        setLoadingState(false)
                    }
                    doOnError {
                        setLoadingState(false)
                        emitEvent(StringRes.GenericError)
                    }
                }
            }
        }
    }

    private fun loadModules() {
        logger.logModulesRequested()
        intoWeaver(editableProfileModulesRepo.fetchProfile(userIdentifier.stringId)) {
            // An empty result is handled like an error: it logs the failure and emits LoadError,
            // and leaves currentModules and moduleLabel unchanged.
            doOnResult { modules ->
                if (modules.isPresent()) {
                    logger.logModulesLoaded()
                    val loadedModules = modules.get()
                    currentModules = loadedModules
                    // The label is computed from the freshly loaded modules before they reach
                    // state, so moduleLabel always matches the modules cached in currentModules.
                    val label = professionalSettingsDisplayHelper.getLazyModuleLabel(loadedModules)
                    setState { copy(moduleLabel = label) }
                } else {
                    logger.logModulesFailed()
                    onLoadError()
                }
            }
            doOnError {
                logger.logModulesFailed()
                onLoadError()
            }
        }
    }

    private fun setLoadingState(loading: Boolean) {
        setState { copy(isLoading = loading) }
    }

    private fun onLoadError() {
        emitEvent(StringRes.LoadError)
    }

    // Despite the parameter name, the value is a string resource id, which the view receives
    // wrapped in an ErrorCode result.
    private fun emitEvent(errorCode: Int) {
        sendResult(ProfessionalSettingsResult.ErrorCode(errorCode))
    }

    private fun observeAccountSwitches() {
        // SwitchStarted starts the save through applyAccountType. SwitchCompleted only logs the
        // event and reports AccountSwitched.
        subscribeTo(switchAccountActionDispatcher.actions()) { action ->
            when (action) {
                is AccountSwitchActionDispatcher.Action.SwitchCompleted -> {
                    logger.logAccountSwitch(action.accountType)
                    sendResult(ProfessionalSettingsResult.AccountSwitched(action.accountType))
                }
                is AccountSwitchActionDispatcher.Action.SwitchStarted -> {
                    logger.logAccountSwitchStarted(action.accountType)
                    applyAccountType(action.accountType)
                }
            }
        }
    }

    private fun loadProfessionalSettings() {
        // Handles every emission of the stream, not just the first. An absent professional sends
        // NoProfessional and leaves state as it was.
        subscribeTo(professionalReader.load()) { professional ->
            if (professional.isPresent()) {
                applyProfessionalSettings(professional.get())
            } else {
                sendResult(ProfessionalSettingsResult.NoProfessional)
            }
        }
    }

    private fun applyProfessionalSettings(professional: Professional) {
        setState {
            copy(
                primaryCategoryName = professional.primaryCategoryName,
                isCategoryOn = professional.primaryCategoryFlag,
            )
        }
    }

    companion object {
        /**
         * The flag is read on each call instead of being cached, so initialize and later refresh
         * taps each see its value at that moment.
         */
        private fun isFeatureEnabled(): Boolean = ProfileModuleFlags.isFeatureEnabled()
    }
}
