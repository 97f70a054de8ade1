/*
 * View for editing an address. It binds five label/value rows and a toolbar, writes state fields
 * into the rows and the Done menu item, and merges clicks, typed text, list selections and dialog
 * presses into one BusinessEditAction stream. Effects go the other way: they launch the
 * list-selection or text-input screens, return the address as the activity result, or show a
 * discard dialog. Results from launched screens come back through observeResults, which starts in
 * init, and re-enter the action stream.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.twitter.business.api.BusinessAddressContentViewResult
import com.twitter.business.model.listselection.BusinessListSelectionData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class CouponPageView(
    private val rootView: View,
    private val listSelectionLauncher: BusinessListSelectionLauncher,
    private val inputFieldScreenLauncher: InputTextRouter,
    private val inputTextDispatcher: UserInputRelay,
    private val menuEventObservable: EventSource<MenuEvent>,
    private val activityFinisher: ResultSink,
    private val navigationConfigurator: TopicsMenuController,
    private val businessInfoDialogBuilder: ConfirmationDialogs,
    private val actionDispatcher: ActionRelay
) : ViewDelegate<BusinessEditState, BusinessEditAction, BusinessLaunchScreen> {

    /**
     * Every row uses the same rowLabel and rowValue ids, so each label and value is looked up
     * inside its own row view to keep the rows apart.
     */
    private val streetAddressRow: View = rootView.findViewById(BusinessEditR.id.streetAddressRow)
    private val streetAddressLabel: TextView = streetAddressRow.findViewById(BusinessEditR.id.rowLabel)
    private val streetAddressValue: TextView = streetAddressRow.findViewById(BusinessEditR.id.rowValue)

    private val zipRow: View = rootView.findViewById(BusinessEditR.id.zipRow)
    private val zipLabel: TextView = zipRow.findViewById(BusinessEditR.id.rowLabel)
    private val zipValue: TextView = zipRow.findViewById(BusinessEditR.id.rowValue)

    private val cityRow: View = rootView.findViewById(BusinessEditR.id.cityRow)
    private val cityLabel: TextView = cityRow.findViewById(BusinessEditR.id.rowLabel)
    private val cityValue: TextView = cityRow.findViewById(BusinessEditR.id.rowValue)

    private val adminAreaRow: View = rootView.findViewById(BusinessEditR.id.adminAreaRow)
    private val adminAreaLabel: TextView = adminAreaRow.findViewById(BusinessEditR.id.rowLabel)
    private val adminAreaValue: TextView = adminAreaRow.findViewById(BusinessEditR.id.rowValue)

    private val countryRow: View = rootView.findViewById(BusinessEditR.id.countryRow)
    private val countryLabel: TextView = countryRow.findViewById(BusinessEditR.id.rowLabel)
    private val countryValue: TextView = countryRow.findViewById(BusinessEditR.id.rowValue)

    private val toolbar: Toolbar = rootView.findViewById(BusinessEditR.id.toolbar)

    /**
     * A BehaviorSubject replays the latest selection to a new subscriber, so a result that arrives
     * before events() is subscribed still reaches it.
     */
    private val listSelectionResults = BehaviorSubject.create<BusinessListSelectionData>()

    /**
     * Initializers run in declaration order, so the views above are already bound here, while
     * stateWatcher below is not yet created.
     */
    init {
        bindRowTexts()
        disableCountryRowIfNeeded()
        observeResults()
    }

    /**
     * Each lambda has the state as its receiver, so adminArea, city and the other names read
     * fields of the rendered state.
     */
    private val stateWatcher : StateWatcher<BusinessEditState> = build {
        watch(BusinessEditState::adminArea) { adminAreaValue.text = adminArea }
        watch(BusinessEditState::streetAddress) {
            streetAddressValue.text = streetAddress
        }
        watch(BusinessEditState::city) { cityValue.text = city }
        watch(BusinessEditState::zipCode) { zipValue.text = zipCode }
        watch(BusinessEditState::country) { countryValue.text = country }
        watch(BusinessEditState::enableDoneMenuItem) { navigationConfigurator.setMenuItemEnabled(enableDoneMenuItem) }
    }

    override fun render(state: BusinessEditState) {
        stateWatcher.update(state)
    }

    /**
     * FinishActivity goes through setResult, which puts the address into the result Intent and
     * finishes with OK. Dismissed does not finish; it asks the user first.
     */
    override fun handleEffect(effect: BusinessLaunchScreen) {
        when (effect) {
            is BusinessLaunchScreen.LaunchListSelectionScreen -> listSelectionLauncher.launchSelection(
                effect.title,
                effect.items,
                effect.dataType,
                effect.searchHint
            )
            is BusinessLaunchScreen.LaunchBusinessInputTextScreen -> inputFieldScreenLauncher.launchContentView(
                effect.type,
                effect.populateWith
            )
            is BusinessLaunchScreen.FinishActivity -> activityFinisher.setResult(BusinessAddressContentViewResult(effect.addressInfoData))
            BusinessLaunchScreen.Dismissed -> showDiscardDialog()
        }
    }

    override fun events(): Observable<BusinessEditAction> {
        val menuEvents = menuEventObservable.onEvent()
            .ofType(MenuEvent.MenuItemClick::class.java)

        // mergeArray emits actions from all sources in the order they occur. Done taps are
        // debounced: taps at 0 and 60 ms produce one action at 160 ms.
        return Observable.mergeArray(
            adminAreaRow.clicks().map { BusinessEditAction.CancelAction },
            listSelectionResults.map { BusinessEditAction.ListSelectionFinished(it) },
            streetAddressRow.clicks().map { BusinessEditAction.DismissAction },
            zipRow.clicks().map { BusinessEditAction.SaveAction },
            cityRow.clicks().map { BusinessEditAction.DoneAction },
            countryRow.clicks().map { BusinessEditAction.ErrorAction },
            inputTextDispatcher.userInputs()
                .map { BusinessEditAction.TextEntered(it.type, it.input) },
            menuEvents.filter { it.menuItem.itemId == BusinessEditR.id.doneMenuItem }
                .debounce(ITEM_ID_DEBOUNCE_TIME_MS, TimeUnit.MILLISECONDS)
                .map { BusinessEditAction.ResetAction },
            toolbar.navigationClicks().map { BusinessEditAction.ClearAction },
            actionDispatcher.observeCancels().map { BusinessEditAction.RetryAction },
            actionDispatcher.observeResets().map { BusinessEditAction.ClearAction },
            actionDispatcher.observeSubmits().map { BusinessEditAction.DiscardCancelled },
        )
    }

    /**
     * The flag is read once, from init, so a later change to the flag does not re-enable the
     * country row.
     */
    private fun disableCountryRowIfNeeded() {
        if (!ProfileModuleFlags.isModulesFetchEnabled()) {
            countryRow.isEnabled = false
            countryRow.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            countryRow.isClickable = false
            countryRow.isFocusable = false
        }
    }

    private fun bindRowTexts() {
        streetAddressLabel.text = getString(BusinessEditR.string.streetAddressLabel)
        // The zip and admin-area labels choose between two resources through ResourceVariants; the
        // other labels each use one string.
        zipLabel.text = getString(
            ResourceVariants.select(
                BusinessEditR.string.zipCodeLabel,
                BusinessEditR.string.zipCodeLabelAlternative
            )
        )
        cityLabel.text = getString(BusinessEditR.string.cityLabel)
        adminAreaLabel.text = getString(
            ResourceVariants.select(
                BusinessEditR.string.adminAreaLabel,
                BusinessEditR.string.adminAreaLabelAlternative
            )
        )
        countryLabel.text = getString(BusinessEditR.string.countryLabel)
        // This is the same check as in disableCountryRowIfNeeded, so the greyed text matches the
        // disabled country row.
        if (!ProfileModuleFlags.isModulesFetchEnabled()) {
            val fgColor = ColorResolver2.resolve(
                rootView.context,
                BusinessEditR.color.disabledTextColor
            )
            countryLabel.setTextColor(fgColor)
            countryValue.setTextColor(fgColor)
        }
    }

    private fun showDiscardDialog() {
        // Both buttons only report to actionDispatcher; the resulting actions come back through
        // events().
        businessInfoDialogBuilder.showConfirmationDialog(
            {
                actionDispatcher.discardConfirmationPressed()
            },
            { actionDispatcher.discardCancelPressed() },
            rootView.context
        )
    }

    private fun observeResults() {
        val inputFieldScreenResultsObservable = inputFieldScreenLauncher.observeResult()
        // The subscription disposes its own CompositeDisposable when the text-result stream
        // completes. Until then it forwards each result to inputTextDispatcher, which feeds
        // TextEntered actions.
        val compositeDisposable = CompositeDisposable()
        compositeDisposable.add(
            inputFieldScreenResultsObservable
                .doOnComplete { compositeDisposable.dispose() }
                .subscribe {
                    inputTextDispatcher.submitInput(it.inputTextValue, it.type)
                }
        )
        listSelectionLauncher.observeResults()
            .map { it.originalItem }
            .bindObservable(listSelectionResults)
    }

    private fun getString(@StringRes id: Int) = rootView.context.getString(id)

    companion object {
        private const val ITEM_ID_DEBOUNCE_TIME_MS = 100L
    }
}
