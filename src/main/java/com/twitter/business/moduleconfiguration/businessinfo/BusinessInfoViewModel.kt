/*
 * Holds an editable copy of the about-module data from the content args and turns UI intents into
 * changes to that copy, view-state updates, logger calls and screen events. Field intents write
 * into aboutModuleData, refresh the matching formatted text through the formatter, and then push a
 * preview through profileModuleRepository when the flag allows it. Other intents only log and
 * navigate, or run the delete and publish pipelines against professionalSettingsRepo, whose
 * callbacks set loading, show errors or finish the activity. Equality between aboutModuleData and
 * the original args data decides whether publishing is enabled and which close event is sent. The
 * nested SavedState writes and restores aboutModuleData after the parent's saved fields.
 */
package com.twitter.business.moduleconfiguration.businessinfo

import android.os.Parcel
import android.os.Parcelable
import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.business.api.BusinessInfoContentViewArgs
import com.twitter.business.api.BusinessInputTextType
import com.twitter.business.model.AboutModuleData
import com.twitter.business.model.phone.BusinessPhoneInfoData
import com.twitter.savedstate.ParcelableState
import unnamed.AboutModuleMapper
import unnamed.AboutModuleSettingsLogger
import unnamed.AddressFormatter
import unnamed.AutoSaveState
import unnamed.BusinessAboutMapper
import unnamed.BusinessAboutMapper2
import unnamed.BusinessInfoViewState
import unnamed.BusinessPhoneNumberTextFormatter
import unnamed.BusinessProfileEditAction
import unnamed.BusinessScreenEvent
import unnamed.CompletableAction
import unnamed.ErrorMessages
import unnamed.GeneratedSavedState
import unnamed.Input
import unnamed.ModuleDispatcher
import unnamed.Output
import unnamed.ProfileModuleFlags
import unnamed.StateNotifier
import unnamed.VenueModuleManager
import unnamed.chooseByDisabled
import unnamed.createStore
import unnamed.format

/**
 * Manages state of [BusinessInfoViewState] by processing all [BusinessProfileEditAction] received
 * from UI events.
 */
@AutoSaveState
class BusinessInfoViewModel(
    releaseCompletable: CompletableAction,
    private val businessPhoneNumberTextFormatter: BusinessPhoneNumberTextFormatter,
    private val professionalSettingsRepo: VenueModuleManager,
    private val contentArgs: BusinessInfoContentViewArgs,
    private val eventsLogger: AboutModuleSettingsLogger,
    private val formatter: AddressFormatter,
    savedStateHandler: StateNotifier,
    private val profileModuleRepository: ModuleDispatcher,
    private val previewAboutModuleDataTransformer: AboutModuleMapper,
    private val aboutModuleInputTransformer: BusinessAboutMapper2,
    private val aboutModuleConfigTransformer: BusinessAboutMapper,
) :
    MviViewModel<BusinessInfoViewState, BusinessProfileEditAction, BusinessScreenEvent>(
        releaseCompletable,
        BusinessInfoViewState()
    ) {
    /**
     * Working copy changed by every field intent. contentArgs.aboutModuleData stays the baseline
     * that canSubmit and the ClearRequested handler compare against by equality. It is a public
     * var so SavedState can replace it after a restore.
     */
    @JvmField
    var aboutModuleData: AboutModuleData = contentArgs.aboutModuleData.copy()

    /**
     * observeModuleState runs before the first updateState, so its listener is already registered
     * when the state built from the starting data is applied. The first preview is sent only after
     * that state exists.
     */
    init {
        savedStateHandler.emitValue(this)
        observeModuleState()
        updateState { buildViewState(aboutModuleData) }
        sendPreviewIfEnabled()
        eventsLogger.logMainView()
    }

    override val intents by
        createStore {
            // The intent names do not describe these handlers. StartEditing opens the address
            // editor, EditingFinished the hours editor, SaveRequested the email input,
            // ValidationFailed the phone editor and DiscardRequested the website input. Each
            // editor is seeded with the field's current value.
            onIntent<BusinessProfileEditAction.StartEditing> {
                eventsLogger.logAddress()
                dispatchAction(BusinessScreenEvent.LaunchAddressFlow(aboutModuleData.addressData))
            }

            onIntent<BusinessProfileEditAction.EditingFinished> {
                eventsLogger.logHoursClick()
                dispatchAction(BusinessScreenEvent.LaunchHoursFlow(aboutModuleData.hoursData))
            }

            onIntent<BusinessProfileEditAction.SaveRequested> {
                eventsLogger.logEmailClick()
                dispatchAction(
                    BusinessScreenEvent.LaunchBusinessInputTextScreen(
                        BusinessInputTextType.Email,
                        aboutModuleData.currentEmail
                    )
                )
            }

            onIntent<BusinessProfileEditAction.ValidationFailed> {
                eventsLogger.logPhoneClick()
                dispatchAction(BusinessScreenEvent.LaunchPhoneFlow(aboutModuleData.phoneData))
            }

            onIntent<BusinessProfileEditAction.DiscardRequested> {
                eventsLogger.logWebsiteClick()
                dispatchAction(
                    BusinessScreenEvent.LaunchBusinessInputTextScreen(
                        BusinessInputTextType.Website,
                        aboutModuleData.currentWebsite
                    )
                )
            }

            // Handles results from the shared text input screen. Only Email and Website are
            // accepted; any other BusinessInputTextType throws, so a new text type needs its own
            // branch here. These branches do not set enablePublishMenuItem themselves.
            // observeModuleState recomputes it when emailSubtext or website changes.
            onIntent<BusinessProfileEditAction.TextEntered> {
                when (it.type) {
                    BusinessInputTextType.Email -> {
                        aboutModuleData.currentEmail = it.inputText
                        updateState {
                            copy(
                                emailSubtext = formatter.emailOrDefault(it.inputText),
                                previewVisible = isEmptyModule()
                            )
                        }

                        // The preview maps the whole aboutModuleData, so it must run after the
                        // assignment above to include the new text.
                        sendPreviewIfEnabled()
                    }
                    BusinessInputTextType.Website -> {
                        aboutModuleData.currentWebsite = it.inputText
                        updateState {
                            copy(
                                website = formatter.websiteOrDefault(it.inputText),
                                previewVisible = isEmptyModule()
                            )
                        }

                        sendPreviewIfEnabled()
                    }
                    else -> {
                        throw UnsupportedOperationException("${it.toString()} not supported in $this")
                    }
                }
            }

            // Stores the phone data, then shows the formatted number or the formatter's default.
            // canSubmit is evaluated after the assignment, so it already sees the new phone data.
            onIntent<BusinessProfileEditAction.PhoneInfoEntered> {
                aboutModuleData.phoneData = it.phoneInfoData
                updateState {
                    copy(
                        formattedPhoneNumber = formatter.phoneOrDefault(formatPhoneNumber(it.phoneInfoData)),
                        enablePublishMenuItem = canSubmit(),
                        previewVisible = isEmptyModule()
                    )
                }

                sendPreviewIfEnabled()
            }

            // Address is one of the two fields canSubmit requires, so the publish flag is
            // recomputed here from the updated data.
            onIntent<BusinessProfileEditAction.AddressEntered> {
                aboutModuleData.addressData = it.addressInfo
                updateState {
                    copy(
                        formattedAddress = formatter.formattedAddressOrDefault(it.addressInfo.format()),
                        enablePublishMenuItem = canSubmit(),
                        previewVisible = isEmptyModule()
                    )
                }

                sendPreviewIfEnabled()
            }

            // The summary depends only on hoursType, not on the individual hours. Hours is the
            // other field canSubmit requires.
            onIntent<BusinessProfileEditAction.HoursDataEntered> {
                aboutModuleData.hoursData = it.hoursData
                updateState {
                    copy(
                        hoursSummaryText = formatter.businessHours(it.hoursData.hoursType),
                        enablePublishMenuItem = canSubmit(),
                        previewVisible = isEmptyModule()
                    )
                }

                sendPreviewIfEnabled()
            }

            // Logged as the clear-data tap. It only dispatches back navigation and changes no
            // data.
            onIntent<BusinessProfileEditAction.AddressEditingStarted> {
                eventsLogger.logClearDataTap()
                dispatchAction(BusinessScreenEvent.BackNavigation)
            }

            // Logged as the clear confirmation. loadModule deletes the stored module when an id
            // exists, and otherwise clears only locally.
            onIntent<BusinessProfileEditAction.HoursEditingStarted> {
                eventsLogger.logClearDataConfirm()
                loadModule()
            }

            // Cancelling the clear only logs; data and state stay as they are.
            onIntent<BusinessProfileEditAction.CancelRequested> {
                eventsLogger.logClearDataCancel()
            }

            // Logged as the save click and starts the publish pipeline.
            onIntent<BusinessProfileEditAction.PhoneEditingStarted> {
                eventsLogger.logSaveClick()
                publishModule()
            }

            // If the data is unchanged since the screen opened, the activity finishes directly.
            // Any edit dispatches CloseFlow instead.
            onIntent<BusinessProfileEditAction.ClearRequested> {
                val dismissEvent =
                    if (aboutModuleData == contentArgs.aboutModuleData) {
                        BusinessScreenEvent.FinishActivity()
                    } else {
                        BusinessScreenEvent.CloseFlow
                    }
                dispatchAction(dismissEvent)
            }

            onIntent<BusinessProfileEditAction.EditingDismissed> {
                dispatchAction(BusinessScreenEvent.FinishActivity())
            }
        }

    /**
     * Listens to the state changes of those fields that decide if the user can submit or clear the data.
     */
    private fun observeModuleState() {
        // Watches the five formatted field texts. When any of them changes, the publish flag and
        // clear visibility are recomputed. Clear stays visible when the data has content or
        // already has a module id, so a saved module can still be removed after its fields are
        // emptied.
        state(
            BusinessInfoViewState::emailSubtext,
            BusinessInfoViewState::formattedAddress,
            BusinessInfoViewState::formattedPhoneNumber,
            BusinessInfoViewState::website,
            BusinessInfoViewState::hoursSummaryText
        ) {
            val clearData = aboutModuleData.hasData() || aboutModuleData.hasModuleId()
            updateState { copy(enablePublishMenuItem = canSubmit(), clearDataVisible = clearData) }
        }
    }

    /**
     * Deletes the saved module, despite its name. The delete view is logged on subscribe. On a
     * result, local data is cleared and FinishActivity(true) is sent. On an error, loading is
     * turned off and a toast is shown, and the local data is kept.
     */
    private fun loadModule() {
        val venueModuleId = aboutModuleData.currentModuleId
        venueModuleId?.let {
            professionalSettingsRepo
                .removeModule(it)
                .doOnSubscribe {
                    eventsLogger.logDeleteView()
                }
                .bind {
                    doOnResult {
                        eventsLogger.logDeleteClick()
                        clearModuleData()
                        dispatchAction(BusinessScreenEvent.FinishActivity(true))
                    }

                    doOnComplete {
                        updateState { copy(loading = true) }
                    }

                    doOnError {
                        eventsLogger.logDeleteImpression()
                        updateState { copy(loading = false) }
                        showErrorMessage(ErrorMessages.deleteModuleError)
                    }
                }
        } ?: run {
            // If there's no ID, there's nothing to remove.
            // So just clear local changes and dismiss the Activity
            clearModuleData()
            dispatchAction(BusinessScreenEvent.FinishActivity())
        }
    }

    /**
     * Returns an empty string for null phone data, so phoneOrDefault always receives a string.
     * Otherwise the country code and raw number go to the number formatter with the flag set to
     * true.
     */
    private fun formatPhoneNumber(phoneInfoData: BusinessPhoneInfoData?): String {
        return phoneInfoData?.let {
            businessPhoneNumberTextFormatter.formatNumber(
                it.countryCode,
                it.rawPhoneNumber,
                true
            )
        }.orEmpty()
    }

    /**
     * Builds a full state from scratch for init. Each field goes through the formatter's
     * default-aware method, so missing values show default text. Null address or hours are passed
     * through as null via safe calls. enablePublishMenuItem and clearDataVisible keep their
     * defaults here and are filled by observeModuleState.
     */
    private fun buildViewState(aboutModuleData: AboutModuleData): BusinessInfoViewState {
        return BusinessInfoViewState(
            emailSubtext = formatter.emailOrDefault(aboutModuleData.currentEmail),
            website = formatter.websiteOrDefault(aboutModuleData.currentWebsite),
            formattedPhoneNumber = formatter.phoneOrDefault(
                formatPhoneNumber(aboutModuleData.phoneData)
            ),
            formattedAddress = formatter.formattedAddressOrDefault(
                aboutModuleData.addressData?.format()
            ),
            hoursSummaryText = formatter.businessHours(aboutModuleData.hoursData?.hoursType),
            previewVisible = isEmptyModule()
        )
    }

    /**
     * The module id picks the call. With an id, createModule receives the id plus the mapped input
     * and config. With a null id, createModuleOnCreation receives the same mapped data plus
     * contentArgs.visibleOnCreation. Both mappers read the current aboutModuleData at call time.
     */
    private fun publishModule() {
        val publishPipeline =
            aboutModuleData.currentModuleId?.let {
                professionalSettingsRepo
                    .createModule(
                        it,
                        aboutModuleInputTransformer.map(aboutModuleData),
                        aboutModuleConfigTransformer.map(aboutModuleData),
                    )
            }
                ?: professionalSettingsRepo
                    .createModuleOnCreation(
                        aboutModuleInputTransformer.map(aboutModuleData),
                        aboutModuleConfigTransformer.map(aboutModuleData),
                        contentArgs.visibleOnCreation,
                    )

        // True for a null or empty id. An empty id still goes through createModule above but is
        // logged as a creation.
        val isProfileCreation = aboutModuleData.currentModuleId.isNullOrEmpty()
        publishPipeline
            .doOnSubscribe {
                eventsLogger.logCreateOrUpdateView(isProfileCreation)
            }
            .bindSingle {
                // A present result carries a validation failure: loading is cleared and a dialog
                // shows its reason, so the user can keep editing. An empty result means success
                // and finishes with true.
                doOnResult { result ->
                    eventsLogger.logCreateOrUpdateClick(isProfileCreation)
                    if (result.isPresent) {
                        updateState { copy(loading = false) }
                        dispatchAction(BusinessScreenEvent.ShowValidationErrorDialog(result.get().reason))
                    } else {
                        dispatchAction(BusinessScreenEvent.FinishActivity(true))
                    }
                }

                doOnComplete {
                    updateState { copy(loading = true) }
                }

                // Logs the failure impression, turns loading off and shows the publish error
                // toast. The pending edits stay in aboutModuleData.
                doOnError {
                    eventsLogger.logCreateOrUpdateImpression(isProfileCreation)
                    updateState { copy(loading = false) }
                    showErrorMessage(ErrorMessages.publishModuleError)
                }
            }
    }

    /**
     * Clears the working copy in place and resets the view state to its defaults, so both the data
     * and the screen end up empty.
     */
    private fun clearModuleData() {
        aboutModuleData.clearAllData()
        updateState { BusinessInfoViewState() }
    }

    /**
     * Example: address and hours are set but equal the args data, so the result is false. After an
     * email edit it becomes true. With hours still null it stays false whatever else changes.
     */
    private fun canSubmit(): Boolean {
        return aboutModuleData.hoursData != null &&
            aboutModuleData.addressData != null &&
            aboutModuleData != contentArgs.aboutModuleData
    }

    private fun isEmptyModule(): Boolean {
        return chooseByDisabled(aboutModuleData.hasData(), false)
    }

    private fun showErrorMessage(messageId: Int) {
        dispatchAction(BusinessScreenEvent.ShowErrorToast(messageId))
    }

    /**
     * The flag is read on every call. The preview always carries the whole mapped data, not only
     * the field that changed.
     */
    private fun sendPreviewIfEnabled() {
        if (ProfileModuleFlags.isModulesFetchEnabled()) {
            profileModuleRepository.dispatch(previewAboutModuleDataTransformer.map(aboutModuleData))
        }
    }

    /**
     * Writes and reads must happen in the same order: the parent's fields first, then
     * aboutModuleData. Adding a saved field needs matching positions in serializeValue and
     * deserializeValue, or the stream is read out of step.
     */
    @GeneratedSavedState
    open class SavedState<OBJ : BusinessInfoViewModel> : ParcelableState<OBJ> {
        constructor(model: OBJ) : super(model)

        protected constructor(parcel: Parcel) : super(parcel)

        override fun serializeValue(
            output: Output,
            model: OBJ
        ) {
            super.serializeValue(output, model)
            output.writeObject(model.aboutModuleData, AboutModuleData.SERIALIZER)
        }

        override fun deserializeValue(
            input: Input,
            model: OBJ
        ): OBJ {
            // Replaces the working copy with the deserialized data on the model returned by the
            // parent, then casts it back to OBJ.
            return (super.deserializeValue(input, model) as BusinessInfoViewModel)
                .apply {
                    aboutModuleData = input.readObject(AboutModuleData.SERIALIZER)
                } as OBJ
        }

        /**
         * CREATOR is the Parcelable entry point. It rebuilds a SavedState through the protected
         * Parcel constructor.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState<BusinessInfoViewModel>> =
                object : Parcelable.Creator<SavedState<BusinessInfoViewModel>> {
                    override fun createFromParcel(input: Parcel): SavedState<BusinessInfoViewModel> = SavedState(input)

                    override fun newArray(size: Int): Array<SavedState<BusinessInfoViewModel>?> = arrayOfNulls(size)
                }
        }
    }
}
