/*
 * Drives the business-hours editing screen: it reacts to hour-list actions from a dispatcher,
 * turns list-item updates into view state, and emits one-off screen effects such as pickers, list
 * selection, finish or dismiss. A time edit is a two-step exchange: TimeClicked stores a
 * TimeSelectionContext and launches a picker, then TimeSelected writes the picked value into the
 * list item provider and clears the context. The provider's new items flow back through
 * observeListItems into state. UI intents compare the provider's current data with the data passed
 * in through contentViewArgs to pick a result, and the pending selection context is kept across
 * saved-state restore by the nested SavedState.
 */
package com.twitter.business.moduleconfiguration.businessinfo.hours

import android.os.Parcel
import android.os.Parcelable
import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.business.api.BusinessHoursContentViewArgs
import com.twitter.business.model.listselection.BusinessListSelectionData
import com.twitter.business.moduleconfiguration.businessinfo.hours.list.BusinessHoursListItemProvider
import com.twitter.savedstate.ParcelableState
import java.io.IOException
import java.util.TimeZone
import unnamed.BusinessHourListItem
import unnamed.BusinessHoursActionDispatcher
import unnamed.CountryOptionsProvider
import unnamed.DataType
import unnamed.EventsLogger
import unnamed.HoursEvent
import unnamed.InputValidator
import unnamed.IntentProcessorRegistry
import unnamed.LaunchScreenState
import unnamed.ObjectInput2
import unnamed.ObjectOutput2
import unnamed.ReleaseCompletable
import unnamed.SavedStateEntry
import unnamed.SavedStateViewModel
import unnamed.StateNotifier
import unnamed.StringResources
import unnamed.BusinessHoursViewState
import unnamed.UiEvent2
import unnamed.chooseByDisabled
import unnamed.intentTransformers
import unnamed.toDisplayName

@SavedStateViewModel
class BusinessHoursViewModel constructor(
    releaseCompletable: ReleaseCompletable,
    private val businessHoursActionDispatcher: BusinessHoursActionDispatcher,
    private val businessHoursListItemProvider: BusinessHoursListItemProvider,
    private val contentViewArgs: BusinessHoursContentViewArgs,
    private val listSelectionRepo: CountryOptionsProvider,
    private val inputValidator: InputValidator,
    private val eventsLogger: EventsLogger,
    savedStateHandler: StateNotifier<BusinessHoursViewModel>
) : MviViewModel<BusinessHoursViewState, UiEvent2, LaunchScreenState>(
    releaseCompletable,
    BusinessHoursViewState()
) {
    /**
     * Day, interval index and interval position of the time being edited, set on TimeClicked and
     * read on TimeSelected; null when no pick is pending. It is written and read back by
     * SavedState.
     */
    @JvmField
    var timeSelectionContext: TimeSelectionContext? =
        null

    init {
        savedStateHandler.emitValue(this)

        handleEvents()

        observeListItems()

        eventsLogger.log()
    }

    @SavedStateEntry
    open class SavedState<OBJ : BusinessHoursViewModel> : ParcelableState<OBJ> {
        constructor(model: OBJ) : super(model) {}

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserializeValue(input: ObjectInput2, model: OBJ): OBJ {
            val obj = super.deserializeValue(input, model)
            // Must stay in step with the writeBoolean(true) in serializeValue, because the values
            // are read in the same order they were written; the context follows it.
            input.skipHeader()
            obj.timeSelectionContext =
                input.readObject(TimeSelectionContext.SERIALIZER)
            return obj
        }

        @Throws(IOException::class)
        override fun serializeValue(output: ObjectOutput2, model: OBJ) {
            super.serializeValue(output, model)
            output.writeBoolean(true)
            // The context may be null here when no time pick is pending.
            output.writeObject(model.timeSelectionContext, TimeSelectionContext.SERIALIZER)
        }

        protected constructor(`in`: Parcel?) : super(`in`) {}

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState<*>> = object : Parcelable.Creator<SavedState<*>> {
                override fun createFromParcel(_in: Parcel): SavedState<*> {
                    // Every parcel is restored as a SavedState typed for BusinessHoursViewModel.
                    return SavedState<BusinessHoursViewModel>(_in)
                }

                override fun newArray(size: Int): Array<SavedState<*>?> {
                    return arrayOfNulls<SavedState<*>>(size)
                }
            }
        }
    }

    private fun handleEvents() {
        observe(businessHoursActionDispatcher.actionStream()) { event: HoursEvent ->
                if (event is HoursEvent.TimeClicked) {
                    eventsLogger.logTimeSelection(event.intervalPosition)
                    // Stored before the picker is launched so the later TimeSelected event knows
                    // which day and interval to update.
                    timeSelectionContext =
                        TimeSelectionContext(
                            event.day,
                            event.intervalIndex,
                            event.intervalPosition
                        )

                    emit(
                        LaunchScreenState.LaunchTimePicker(
                            event.time
                        )
                    )
                } else if (event is HoursEvent.ClearAllClicked) {
                    eventsLogger.logClearAll()
                    // Opens a time zone list in which each TimeZone becomes a BusinessTimezone
                    // titled with its display name and carrying the zone itself as its value.
                    emit(
                        LaunchScreenState.LaunchListSelectionScreen(
                            title = StringResources.business_hours_title_time_zone,
                            listItems = listSelectionRepo
                                .timeZoneIds
                                .chooseByDisabled(listSelectionRepo.enumTimeZones)
                                .map { timeZone: TimeZone ->
                                    BusinessListSelectionData
                                        .BusinessTimezone(
                                            title = timeZone.toDisplayName(),
                                            value = timeZone
                                        )
                                },
                            dataType = DataType.TIME_ZONE,
                            searchHint = StringResources.business_hours_search_hint_time_zone
                        )
                    )
                } else if (event is HoursEvent.TimeSelected) {
                    eventsLogger.logTimeSelected()
                    // A TimeSelected with no pending context, for example a second result for the
                    // same pick, changes nothing; the context is cleared either way.
                    timeSelectionContext?.let {
                        businessHoursListItemProvider.updateInterval(
                            it.day,
                            it.intervalIndex,
                            event.selection,
                            it.intervalPosition
                        )
                    }

                    timeSelectionContext = null
                }
            }
    }

    private fun observeListItems() {
        observe(businessHoursListItemProvider.listItems()) { listItems: List<BusinessHourListItem> ->
                setState {
                    // showApplyChange is true only when the validator accepts the items and the
                    // current data differs from the original. For example, changing Monday from
                    // 9–17 to 9–18 gives true if valid, while changing it back to 9–17 makes the
                    // data equal again and gives false.
                    copy(
                        listItems = listItems,
                        showApplyChange = inputValidator.validate(listItems) &&
                            businessHoursListItemProvider.currentData() != contentViewArgs.businessHoursData
                    )
                }
            }
    }

    private val intents by intentTransformers {
        processor<UiEvent2.BackPressed> {
            // With no changes, back just dismisses; with any difference from the original data it
            // emits Saved instead.
            if (contentViewArgs.businessHoursData == businessHoursListItemProvider.currentData()) {
                emit(LaunchScreenState.Dismissed)
            } else {
                emit(LaunchScreenState.Saved)
            }
        }
        processor<UiEvent2.DoneClicked> {
            eventsLogger.logFinish()
            // The result carries the provider's current data, whether or not it was changed.
            emit(LaunchScreenState.Finish(businessHoursListItemProvider.currentData()))
        }
        processor<UiEvent2.CancelClicked> {
            eventsLogger.logCancel()
            emit(LaunchScreenState.Dismissed)
        }
        processor<UiEvent2.DialogDismissed> {
            // Only logged; no screen effect is emitted.
            eventsLogger.logDismiss()
        }
    }

    override fun getIntentProcessors(): IntentProcessorRegistry<UiEvent2> = intents
}
