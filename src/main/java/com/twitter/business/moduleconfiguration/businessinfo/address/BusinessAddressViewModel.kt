/*
 * Holds the address being edited in addressData and shows it as BusinessAddressState, which
 * AddressFormatter rebuilds on every updateState call. Each BusinessEditAction type goes to its
 * own handler class. The handler either replaces addressData and calls refreshState, or emits a
 * BusinessLaunchScreen effect through the companion helpers. contentViewArgs keeps the address the
 * screen opened with, and that address is the baseline for the save flag and the unsaved-changes
 * check. SavedState stores addressData and reads it back.
 */
package com.twitter.business.moduleconfiguration.businessinfo.address

import android.os.Parcel
import android.os.Parcelable
import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.business.api.BusinessAddressContentViewArgs
import com.twitter.business.model.address.BusinessAddressInfoData
import com.twitter.savedstate.ParcelableState
import unnamed.AddressFormatter
import unnamed.BusinessAddressEventsLogger
import unnamed.BusinessAddressState
import unnamed.BusinessEditAction
import unnamed.BusinessLaunchScreen
import unnamed.CountryOptionsProvider
import unnamed.FeatureFlagChooser
import unnamed.InjectedViewModel
import unnamed.Input
import unnamed.MviIntentTransformerBuilder
import unnamed.Output
import unnamed.ReleaseCompletable
import unnamed.SavedStateClass
import unnamed.StateNotifier
import unnamed.createStore

@InjectedViewModel
class BusinessAddressViewModel(
    releaseCompletable: ReleaseCompletable,
    listSelectionRepo: CountryOptionsProvider,
    contentArgs: BusinessAddressContentViewArgs,
    businessAddressEventsLogger: BusinessAddressEventsLogger,
    private val formatter: AddressFormatter,
    savedStateHandler: StateNotifier<BusinessAddressViewModel>
) : MviViewModel<BusinessAddressState, BusinessEditAction, BusinessLaunchScreen>(
    releaseCompletable,
    BusinessAddressState()
) {
    /**
     * Set only in init, so contentViewArgs.addressData stays the original address that edits are
     * compared against.
     */
    private val contentViewArgs: BusinessAddressContentViewArgs

    /**
     * The current, possibly edited address. Handlers replace it with a copy and must then call
     * refreshState, or the state keeps showing the old values.
     */
    var addressData: BusinessAddressInfoData

    init {
        // addressData has to be assigned before updateState runs, because buildState reads it.
        contentViewArgs = contentArgs
        addressData = contentViewArgs.addressData

        savedStateHandler.emitValue(this)
        // Emits the first state. Since addressData still equals contentViewArgs.addressData at
        // this point, the last field of the state, the save flag, starts out false.
        updateState()

        businessAddressEventsLogger.logScreenOpened()
    }

    /**
     * Routes each action class to its handler. The handler names do not follow the action names:
     * for example CancelAction goes to AdminAreaClickHandler and ErrorAction goes to
     * CountryClickHandler, so trace the pairing here.
     */
    private val intents: MviIntentTransformerBuilder<BusinessEditAction> by createStore(this,
            { weaver ->
                weaver.registerProcessor(
                        BusinessEditAction.CancelAction::class,
                        AdminAreaClickHandler(this, listSelectionRepo, businessAddressEventsLogger)
                )

                weaver.registerProcessor(
                        BusinessEditAction.ListSelectionFinished::class,
                        ListSelectionResultHandler(this)
                )

                weaver.registerProcessor(
                        BusinessEditAction.DismissAction::class,
                        AddressTextHandler(this, businessAddressEventsLogger)
                )

                weaver.registerProcessor(
                        BusinessEditAction.DoneAction::class,
                        CityTextHandler(this, businessAddressEventsLogger)
                )

                weaver.registerProcessor(
                        BusinessEditAction.SaveAction::class,
                        PostalCodeTextHandler(this, businessAddressEventsLogger)
                )

                weaver.registerProcessor(
                        BusinessEditAction.ErrorAction::class,
                        CountryClickHandler(this, listSelectionRepo, businessAddressEventsLogger)
                )

                weaver.registerProcessor(
                        BusinessEditAction.TextEntered::class,
                        InputTextChangedHandler(this)
                )

                weaver.registerProcessor(
                        BusinessEditAction.ResetAction::class,
                        CloseIntentHandler(businessAddressEventsLogger, this)
                )

                weaver.registerProcessor(
                        BusinessEditAction.ClearAction::class,
                        BackIntentHandler(this)
                )

                weaver.registerProcessor(
                        BusinessEditAction.RetryAction::class,
                        ConfirmIntentHandler(businessAddressEventsLogger, this)
                )

                // ReloadAction only logs a cancel event; it changes no state and emits no effect.
                weaver.registerProcessor(
                        BusinessEditAction.ReloadAction::class,
                        CancelIntentHandler(businessAddressEventsLogger)
                )
            }
    )

    override fun intentTransformer() = intents

    /** Builds the state to emit by applying data formatters to the contents of [addressData]. */
    private fun buildState(): BusinessAddressState = BusinessAddressState(
            formatter.adminAreaOrDefault(addressData.adminArea),
            formatter.addressOrDefault(addressData.address),
            formatter.zipOrDefault(addressData.zipCode),
            formatter.cityOrDefault(addressData.city),
            formatter.countryOrDefault(addressData.countryIso),
            isAddressComplete() && addressData != contentViewArgs.addressData
    )

    /** Returns true if the address is complete and can be saved. */
    private fun isAddressComplete(): Boolean =
            with (addressData) {
                // Country is never checked. The admin-area check goes through
                // FeatureFlagChooser.choose with true as the other option. Example: with address,
                // city and zip filled but adminArea blank, the result is true only when choose
                // returns its first argument.
                address.isNotBlank() &&
                city.isNotBlank() &&
                FeatureFlagChooser.choose(true, adminArea.isNotBlank()) &&
                zipCode.isNotBlank()
            }

    /**
     * Replaces the whole state instead of merging it, so every field, including the save flag, is
     * recomputed from addressData.
     */
    private fun updateState() = setState {
        buildState()
    }

    companion object {
        /**
         * These helpers give handler classes access to the private contentViewArgs and
         * updateState, and wrap withState and emitEffect for them.
         */
        fun contentArgsOf(model: BusinessAddressViewModel): BusinessAddressContentViewArgs =
                model.contentViewArgs

        fun refreshState(model: BusinessAddressViewModel) {
            model.updateState()
        }

        fun withState(model: BusinessAddressViewModel, block: (BusinessAddressState) -> Unit) {
            model.withState(block)
        }

        fun sendEffect(model: BusinessAddressViewModel, effect: BusinessLaunchScreen) {
            model.emitEffect(effect)
        }
    }

    @SavedStateClass
    open class SavedState<OBJ : BusinessAddressViewModel> : ParcelableState<OBJ> {

        protected constructor(parcel: Parcel) : super(parcel)
        constructor(model: OBJ) : super(model)

        override fun deserializeValue(input: Input, viewModel: OBJ): OBJ {
            val parent = super.deserializeValue(input, viewModel)
            return parent.apply {
                // Restores addressData without calling updateState here, so the state shows the
                // restored values only after the next refresh.
                addressData = input.readObject(BusinessAddressInfoData.SERIALIZER)
            }
        }

        override fun serializeValue(output: Output, viewModel: OBJ) {
            super.serializeValue(output, viewModel)
            output.writeObject(viewModel.addressData, BusinessAddressInfoData.SERIALIZER)
        }

        /**
         * Parcelable creator that rebuilds SavedState from a parcel through the protected
         * constructor.
         */
        companion object CREATOR : Parcelable.Creator<SavedState<BusinessAddressViewModel>> {
            override fun createFromParcel(parcel: Parcel): SavedState<BusinessAddressViewModel> =
                    SavedState(parcel)

            override fun newArray(size: Int): Array<SavedState<BusinessAddressViewModel>?> {
                return arrayOfNulls(size)
            }
        }
    }
}
