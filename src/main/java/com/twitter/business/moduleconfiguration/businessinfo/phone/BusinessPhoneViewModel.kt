/*
 * Backs a screen for editing a business phone number. Each intent changes the held phoneData copy,
 * then updateState rebuilds the whole BusinessPhoneState from it, so phoneData is the one source
 * the view state comes from. Moving to other screens happens through emitted effects (text input,
 * country code list, finish, dismiss, complete flow), not direct calls. Whether the number can be
 * saved depends on non-empty input and a chosen contact method, plus, depending on a feature flag,
 * a changed and region-valid number. The nested SavedState writes and reads phoneData so edits
 * survive recreation.
 */
package com.twitter.business.moduleconfiguration.businessinfo.phone

import android.os.Parcel
import android.os.Parcelable
import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.business.api.BusinessInputTextType
import com.twitter.business.model.listselection.BusinessListSelectionData
import com.twitter.business.model.phone.BusinessPhoneCountryCodeData
import com.twitter.business.model.phone.BusinessPhoneInfoData
import com.twitter.savedstate.ViewModelState
import java.io.IOException
import unnamed.BusinessEvent
import unnamed.BusinessScreenEffect
import unnamed.BusinessPhoneState
import unnamed.BusinessStrings
import unnamed.CallSmsType
import unnamed.FeatureFlagChooser
import unnamed.Input
import unnamed.ListSelectionRepository
import unnamed.ListSelectionType
import unnamed.Output
import unnamed.PhoneNumberFormatter
import unnamed.PhoneNumberUtilsHelper
import unnamed.PhoneSettingsImpressions
import unnamed.ReleaseCompletable
import unnamed.SavedStateMarker
import unnamed.ViewModelAnnotation
import unnamed.ViewModelSavedStateHandler
import unnamed.weaver

@ViewModelAnnotation
class BusinessPhoneViewModel(
    releaseCompletable: ReleaseCompletable,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val eventsLogger: PhoneSettingsImpressions,
    private val initialPhoneData: BusinessPhoneInfoData,
    savedStateHandler: ViewModelSavedStateHandler,
    private val listSelectionRepo: ListSelectionRepository,
    private val phoneUtils: PhoneNumberUtilsHelper
) : MviViewModel<BusinessPhoneState, BusinessEvent, BusinessScreenEffect>(
    releaseCompletable = releaseCompletable,
    initialState = BusinessPhoneState()
) {

    /**
     * Holds the current edited data. It starts equal to initialPhoneData and is replaced through
     * copy on each change, so comparing it with initialPhoneData shows whether anything was
     * edited. It is public and mutable so SavedState can restore it.
     */
    var phoneData: BusinessPhoneInfoData = initialPhoneData

    /**
     * Registers with saved-state handling first, then publishes the state built from the starting
     * data and logs the module impression once per view model instance.
     */
    init {
        savedStateHandler.saveState(this)

        updateState()
        eventsLogger.logAboutModuleImpression()
    }

    override val intents by weaver {
        onIntent<BusinessEvent.Dismiss> {
            withState { currentState ->
                eventsLogger.logPhoneNumberImpression()
                // Opens phone text input prefilled with the current raw text and scoped to the
                // current country ISO, so the text that comes back can be formatted for that
                // region.
                emitEffect(
                    BusinessScreenEffect.LaunchTextInputScreen(
                        BusinessInputTextType.Phone(phoneData.countryIso),
                        currentState.rawPhoneNumberText
                    )
                )
            }
        }

        onIntent<BusinessEvent.ContactMethodClicked> {
            eventsLogger.logContactMethodSelected(it.contactType)
            // The contact method feeds hasValidInput, so picking or changing it can flip
            // isSaveable in the rebuilt state.
            phoneData = phoneData.copy(contactMethod = it.contactType)
            updateState()
        }

        onIntent<BusinessEvent.Cancel> {
            // Builds one list row per country code from the repository, each labelled like "Name
            // (+44)" by createCountryCodeItem.
            val items = listSelectionRepo.getPhoneCountryCodes().map { createCountryCodeItem(it) }
            val screenEffect = BusinessScreenEffect.LaunchListSelectionScreen(
                title = BusinessStrings.countryCodeListTitle,
                data = items,
                phoneNumberFormat = ListSelectionType.COUNTRY_CODE,
                searchHint = BusinessStrings.countryCodeSearchHint
            )

            emitEffect(screenEffect)
        }

        onIntent<BusinessEvent.Submit> {
            eventsLogger.logDoneImpression()
            // The branch order matters: a saveable number finishes with the data, an empty number
            // finishes with no data, and anything else shows the invalid-number error. For
            // example, an empty number always fails canSavePhone because hasValidInput needs text,
            // so it falls through to the empty branch.
            val screenEffect = when {
                canSavePhone() -> {
                    BusinessScreenEffect.FinishActivity(phoneData)
                }
                phoneData.rawPhoneNumber.isEmpty() -> {
                    BusinessScreenEffect.FinishActivity()
                }
                else -> {
                    BusinessScreenEffect.InvalidInput(BusinessStrings.invalidPhoneNumberError)
                }
            }

            emitEffect(screenEffect)
        }

        onIntent<BusinessEvent.TextEntered> {
            when (it.type) {
                is BusinessInputTextType.Phone -> {
                    // The stored number is the formatted text, not the raw keystrokes, and the
                    // formatter used depends on the feature flag.
                    val displayNumber = formatDisplayNumber(it.inputTextEntered)
                    phoneData = phoneData.copy(rawPhoneNumber = displayNumber)
                    updateState()
                }
                else -> throw UnsupportedOperationException("${it.type} not supported in $this")
            }
        }

        onIntent<BusinessEvent.Done> {
            emitEffect(BusinessScreenEffect.DismissScreen)
            eventsLogger.logDiscardConfirm()
        }

        onIntent<BusinessEvent.Skip> {
            eventsLogger.logDiscardCancel()
        }

        onIntent<BusinessEvent.Confirm> {
            emitSaveResult()
        }

        onIntent<BusinessEvent.ListSelectionFinished> {
            when (val selectedItem = it.selectedItem) {
                is BusinessListSelectionData.PhoneCountryCode -> {
                    // Takes the first and third components of the country code data and ignores
                    // the second.
                    val (countryCode, _, isoCode) = selectedItem.countryCodeData
                    phoneData = phoneData.copy(
                        countryCode = countryCode,
                        rawPhoneNumber = if (phoneData.countryCode == countryCode) {
                            phoneData.rawPhoneNumber
                        } else {
                            ""
                        },
                        countryIso = isoCode
                    )
                    updateState()
                }
                else -> throw IllegalArgumentException("Argument of type ${it.selectedItem} cannot be handled.")
            }
        }
    }

    /**
     * Derives every state field from phoneData. Delete shows only when there is text, and save is
     * allowed either when the field is empty or when canSavePhone passes.
     */
    private fun buildState(): BusinessPhoneState {
        with(phoneData) {
            val countryName = countryIso.localizedCountryName
            return BusinessPhoneState(
                countryCode = countryCode,
                fullCountryCodesText = phoneNumberFormatter.formatCountryCode(countryCode, countryName),
                fullCountryNameText = countryName,
                rawPhoneNumberText = rawPhoneNumber,
                formattedPhoneNumberText = phoneNumberFormatter.formatPhoneNumber(countryCode, rawPhoneNumber, false),
                contactMethod = contactMethod,
                isSaveable = isEmptyOrSaveable(),
                isDeleteVisible = rawPhoneNumber.isNotEmpty()
            )
        }
    }

    private fun emitSaveResult() {
        // Equality with initialPhoneData means there are no net edits, so the screen just
        // dismisses; any difference completes the flow.
        val screenEffect = when (phoneData) {
            initialPhoneData -> {
                BusinessScreenEffect.DismissScreen
            }
            else -> {
                BusinessScreenEffect.CompleteFlow
            }
        }
        emitEffect(screenEffect)
    }

    /**
     * On the flag's enabled path, the number must also differ from the initial data and pass
     * region validation. Otherwise only non-empty text and a defined contact method are required.
     */
    private fun canSavePhone(): Boolean = FeatureFlagChooser.chooseByDisabled(
        enabled = hasValidInput() && phoneData != initialPhoneData && isValidPhoneNumber(),
        disabled = hasValidInput()
    )

    private fun hasValidInput(): Boolean =
        phoneData.rawPhoneNumber.isNotEmpty() && phoneData.contactMethod != CallSmsType.UNDEFINED

    /**
     * Validates against the ISO region of the selected country, so the same digits can pass for
     * one region and fail for another.
     */
    private fun isValidPhoneNumber(): Boolean = phoneUtils
        .isValidNumber(phoneData.rawPhoneNumber, phoneData.countryIso.isoString)

    private fun isEmptyOrSaveable(): Boolean =
        phoneData.rawPhoneNumber.isEmpty() || canSavePhone()

    private fun formatDisplayNumber(textEntered: String): String =
        FeatureFlagChooser.chooseByDisabled(
            enabled = formatWithRegion(textEntered),
            disabled = phoneNumberFormatter.formatInput(textEntered)
        )

    private fun formatWithRegion(textEntered: String): String =
        phoneUtils.format(textEntered, phoneData.countryIso.isoString)

    private fun createCountryCodeItem(data: BusinessPhoneCountryCodeData) =
        BusinessListSelectionData.PhoneCountryCode(
            primaryText = "${data.countryName} (+${data.code})",
            data = data
        )

    private fun updateState() {
        setState { buildState() }
    }

    @SavedStateMarker
    open class SavedState<OBJ : BusinessPhoneViewModel> : ViewModelState<OBJ> {

        constructor(model: OBJ) : super(model)

        /**
         * Reads phoneData after the base class's value, mirroring the write order in
         * serializeValue; changing one without the other breaks restoration.
         */
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserializeValue(input: Input, model: OBJ): OBJ = super
            .deserializeValue(input, model).also {
                it.phoneData = input
                    .readNotNullObject(BusinessPhoneInfoData.SERIALIZER)
            }

        @Throws(IOException::class)
        override fun serializeValue(output: Output, model: OBJ) {
            super.serializeValue(output, model)
            output.writeNotNullObject(model.phoneData, BusinessPhoneInfoData.SERIALIZER)
        }

        companion object {
            /**
             * The static CREATOR field that Parcelable requires so SavedState can be rebuilt from
             * a Parcel through the protected constructor.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState<BusinessPhoneViewModel>> =
                object : Parcelable.Creator<SavedState<BusinessPhoneViewModel>> {
                    override fun createFromParcel(input: Parcel): SavedState<BusinessPhoneViewModel> =
                        SavedState(input)

                    override fun newArray(size: Int) = arrayOfNulls<SavedState<BusinessPhoneViewModel>>(
                        size
                    )
                }
        }

        protected constructor(input: Parcel) : super(input)
    }
}
