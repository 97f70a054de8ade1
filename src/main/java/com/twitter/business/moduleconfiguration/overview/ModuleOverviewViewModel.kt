/*
 * Drives a screen that lists a user's editable profile modules and lets the user edit or toggle
 * them, following an intent-in, state-and-effect-out pattern. On creation it logs an event and
 * takes modules from the shared holder, or fetches them from the profile repository. It also
 * watches the professional reader so the screen can be dismissed. Successful fetches and toggles
 * store the modules in the holder and rebuild the list rows. Edits and exits are carried out by
 * emitted LaunchEffects, and the private editing flag records whether modules were applied, which
 * Done reports.
 */
package com.twitter.business.moduleconfiguration.overview

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.util.user.UserIdentifier
import unnamed.AboutModuleTransformer
import unnamed.CastUtils
import unnamed.EditableProfileModulesHolder
import unnamed.LaunchEffect
import unnamed.Module
import unnamed.ModuleId
import unnamed.ModuleListDataFactory
import unnamed.ModuleOverviewIntent
import unnamed.ModuleOverviewLogger
import unnamed.ModuleOverviewStrings
import unnamed.ModuleOverviewViewState
import unnamed.OpenTimesTransformer
import unnamed.ProfessionalProfileRepository
import unnamed.ProfessionalReader
import unnamed.ProfessionalSettingsRepository
import unnamed.ProfileModuleInfo
import unnamed.ReleaseCompletable
import unnamed.UserBusinessEditableModules
import unnamed.createStore

class ModuleOverviewViewModel
    constructor(
        releaseCompletable: ReleaseCompletable,
        private val eventLogger: ModuleOverviewLogger,
        private val editableProfileModulesRepository: ProfessionalProfileRepository,
        private val userIdentifier: UserIdentifier,
        private val professionalSettingsRepository: ProfessionalSettingsRepository,
        private val moduleListDataFactory: ModuleListDataFactory,
        private val editableProfileModulesHolder: EditableProfileModulesHolder,
        private val professionalReader: ProfessionalReader,
        private val aboutModuleTransformer: AboutModuleTransformer,
        private val openTimesTransformer: OpenTimesTransformer,
    ) : MviViewModel<ModuleOverviewViewState, ModuleOverviewIntent, LaunchEffect>(
            releaseCompletable,
            ModuleOverviewViewState(
                listItems = emptyList(),
            ),
        ) {
        // Set to true only by applyModules. Modules taken from the holder at start leave it false,
        // so Done then reports no edit.
        private var editing: Boolean = false

        // Registers one handler per intent type.
        override val intents by
            createStore(this) {
                // The selection is logged before validation, so a non-About id is still logged
                // before validateEditModule throws.
                processEachIntent<ModuleOverviewIntent.EditModule> { intent ->
                    logModuleSelected(intent.moduleId)
                    validateEditModule(intent.moduleId, intent.module, intent.currentModuleId)
                }
                processEachIntent<ModuleOverviewIntent.ToggleModule> { intent ->
                    handleSaveIntent(intent)
                }
                processEachIntent<ModuleOverviewIntent.Retry> {
                    fetchModules()
                }
                processEachIntent<ModuleOverviewIntent.Done> {
                    // Passes editing so the caller learns whether a fetch or toggle applied
                    // modules during this view model's life.
                    emitEffect(LaunchEffect.FinishActivity(editing))
                }
            }

        init {
            eventLogger.logOverviewEvent()
            // Loading runs before observation starts, so the initial rows are requested even if
            // the reader then triggers a dismiss.
            loadInitialModules()
            observeProfessionalReader()
        }

        private fun loadInitialModules() {
            // A cached value in the holder is shown without any network call. Only a null holder
            // value leads to fetchModules.
            editableProfileModulesHolder.getCurrent()?.let(::updateModules) ?: fetchModules()
        }

        private fun observeProfessionalReader() {
            professionalReader.observe()
                .observeInViewModel {
                    // When the reader emits an empty value, the screen is asked to dismiss itself.
                    // This is independent of module loading.
                    if (it.isEmpty) {
                        emitEffect(
                            LaunchEffect.Dismiss,
                        )
                    }
                }
        }

        private fun fetchModules() {
            // The request is keyed by the user's string id, and the fetch event is logged on
            // subscription. An empty Optional result is handled the same way as an error.
            editableProfileModulesRepository.fetchProfile(userIdentifier.stringId)
                .doOnSubscribe {
                    eventLogger.logModuleFetchEvent()
                }
                .intoWeaver {
                    doOnResult { modules ->
                        eventLogger.logModuleFetchFallbackEvent()
                        if (modules.isPresent) {
                            applyModules(modules.get())
                        } else {
                            handleFetchFailure()
                        }
                    }
                    doOnStart {
                        // Loading is set here and cleared either by updateModules through
                        // applyModules or by handleFetchFailure.
                        setState { copy(loading = true) }
                    }
                    doOnError {
                        handleFetchFailure()
                    }
                }
        }

        private fun showModuleEditor(
            moduleId: ModuleId,
            module: Module?,
            currentModuleId: String?,
        ) {
            // A null module leaves profileModuleInfo null, so both moduleData and
            // previewOpenTimesData become null in the launched flow.
            val profileModuleInfo = module?.let { CastUtils.cast(it, ProfileModuleInfo::class.java) }

            val aboutModuleData = profileModuleInfo?.let {
                // The transformed data gets currentModuleId assigned afterwards, so the configure
                // flow receives it both inside moduleData and as its own argument.
                aboutModuleTransformer.transform(it).apply {
                    this.currentModuleId = currentModuleId
                }
            }

            emitEffect(
                LaunchEffect.LaunchConfigureFlow(
                    type = moduleId,
                    moduleData = aboutModuleData,
                    currentModuleId = currentModuleId,
                    previewOpenTimesData = profileModuleInfo
                        ?.profileModuleData?.businessOpenTimes?.let(openTimesTransformer::map),
                )
            )
        }

        private fun validateEditModule(
            moduleId: ModuleId,
            module: Module?,
            currentModuleId: String?,
        ) {
            // Only About is editable. Any other id throws inside the EditModule handler instead of
            // emitting an effect.
            when {
                moduleId == ModuleId.About -> showModuleEditor(moduleId, module, currentModuleId)
                else -> throw UnsupportedOperationException("Editing $moduleId is not supported")
            }
        }

        private fun logModuleSelected(moduleId: ModuleId) {
            eventLogger.logModuleEdit(moduleId)
        }

        private fun logModuleVisibility(
            moduleId: ModuleId,
            visible: Boolean,
        ) {
            eventLogger.logModuleSwitch(moduleId, visible)
        }

        // A failed load leaves nothing to show, so this clears loading, shows a toast and then
        // closes the screen with FinishActivity(false).
        private fun handleFetchFailure() {
            eventLogger.logModuleFetchAlternateEvent()
            setState { copy(loading = false) }
            showMessage(ModuleOverviewStrings.loadModulesError)
            emitEffect(
                LaunchEffect.FinishActivity(false),
            )
        }

        private fun showMessage(messageId: Int) {
            emitEffect(
                LaunchEffect.ShowErrorToast(messageId),
            )
        }

        // Unlike a fetch failure, an edit failure keeps the screen open and only clears loading
        // and shows a toast.
        private fun handleEditError() {
            setState { copy(loading = false) }
            showMessage(
                ModuleOverviewStrings.updateModulesError,
            )
        }

        private fun handleSaveIntent(intent: ModuleOverviewIntent.ToggleModule) {
            logModuleVisibility(intent.moduleId, intent.enabled)

            // There are three cases. A non-empty key saves the new visibility through the settings
            // repository. A missing key on About opens the configure flow with visibleOnCreation.
            // Any other missing key only shows the update error. For example, toggling About with
            // a null key opens the flow.
            val moduleKey = intent.moduleKey
            if (!moduleKey.isNullOrEmpty()) {
                professionalSettingsRepository.observeModuleState(moduleKey, intent.enabled)
                    .doOnSubscribe {
                        eventLogger.logVisibilityUpdateAlternate()
                    }
                    .intoWeaver {
                        doOnResult { modules ->
                            eventLogger.logVisibilityUpdateFallback()
                            // An empty Optional means no modules came back, so it is treated like
                            // a failed update.
                            if (modules.isPresent) {
                                applyModules(modules.get())
                            } else {
                                handleEditError()
                            }
                        }
                        doOnStart {
                            setState { copy(loading = true) }
                        }
                        doOnError {
                            // The error path logs its own event before the shared error handling,
                            // separate from the result-path log above.
                            eventLogger.logVisibilityUpdate()
                            handleEditError()
                        }
                    }
            } else if (intent.moduleId == ModuleId.About) {
                emitEffect(
                    LaunchEffect.LaunchConfigureFlow(
                        type = intent.moduleId,
                        visibleOnCreation = true,
                    ),
                )
            } else {
                showMessage(ModuleOverviewStrings.updateModulesError)
            }
        }

        // Storing the modules in the holder lets loadInitialModules, which checks the holder
        // first, reuse them rather than fetching again.
        private fun applyModules(modules: UserBusinessEditableModules) {
            editing = true
            editableProfileModulesHolder.setCurrent(modules)
            updateModules(modules)
        }

        private fun updateModules(modules: UserBusinessEditableModules) {
            setState {
                // The rows are rebuilt entirely from the given modules and loading is cleared in
                // the same state update.
                copy(loading = false, listItems = moduleListDataFactory.buildRows(modules))
            }
        }
    }
