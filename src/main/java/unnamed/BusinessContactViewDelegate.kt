/*
 * Binds a business phone contact form to its views: update() hands each BusinessPhoneState to a
 * watcher that refreshes the phone text, country code, radio buttons, Done menu and contact-method
 * visibility. events() merges clicks on the rows, the radio buttons and the menu, typed input,
 * dialog actions and list picks into one BusinessEvent stream. render() turns each
 * BusinessScreenEffect into a single outward call, such as launching a screen, finishing, or
 * showing a toast or dialog. The init block runs after the fields above it, so the rows, buttons
 * and subject already exist when it wires the header and the result streams.
 */
package unnamed

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.twitter.business.api.BusinessPhoneContentViewResult
import com.twitter.business.model.listselection.BusinessListSelectionData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class BusinessContactViewDelegate(
  private val rootView: View,
  private val inputFieldScreenLauncher: InputTextRouter,
  private val inputTextDispatcher: UserInputRelay,
  private val menuEventObservable: EventSource<MenuEvent>,
  private val activityFinisher: ResultSink,
  private val navigationConfigurator: NavigationConfigurator,
  private val businessPhoneActionDispatcher: BusinessPhoneActionDispatcher,
  private val businessInfoDialogBuilder: ConfirmationDialogs,
  private val listSelectionLauncher: BusinessListSelectionLauncher
) : ViewDelegate<BusinessPhoneState, BusinessEvent, BusinessScreenEffect> {

  /**
   * Both rows wrap child views of rootView by id. setupHeader sets their labels, and the watcher
   * later overwrites the subtitles, so the phone row's static subtitle is replaced once a
   * formatted number arrives.
   */
  private val headerRow: ItemRow = ItemRow(rootView, R.id.contact_method_header_row)
  private val phoneRow: ItemRow = ItemRow(rootView, R.id.contact_method_phone_row)
  private val callPreferenceRadioButton: RadioButton = rootView.findViewById(R.id.call_preference_radio_button)
  private val textPreferenceRadioButton: RadioButton = rootView.findViewById(R.id.text_preference_radio_button)
  private val callAndTextPreferenceRadioButton: RadioButton =
    rootView.findViewById(R.id.call_and_then_text_preference_radio_button)
  private val contactMethodPreferenceText: TextView = rootView.findViewById(R.id.contact_method_preference_text)
  // Relays the items picked on the list selection screen to the events stream.
  private val listSelectionResults: BehaviorSubject<BusinessListSelectionData> = BehaviorSubject.create()

  /**
   * Each distinct block is keyed to one state property. Its body reads that property by bare name,
   * so the state is the lambda's receiver.
   */
  private val stateStore = watch<BusinessPhoneState> {
    distinct(BusinessPhoneState::formattedPhoneNumber) { phoneRow.subtitle.text = formattedPhoneNumber }
    distinct(BusinessPhoneState::formattedCountryCode) { headerRow.subtitle.text = formattedCountryCode }
    distinct(BusinessPhoneState::contactMethod) {
      // At most one button ends up checked. For SMS only the text button is true and the other two
      // are false. A value outside these three clears all of them.
      callPreferenceRadioButton.isChecked = contactMethod == ContactMethodPreference.CALL
      textPreferenceRadioButton.isChecked = contactMethod == ContactMethodPreference.SMS
      callAndTextPreferenceRadioButton.isChecked = contactMethod == ContactMethodPreference.CALL_AND_SMS
    }
    distinct(BusinessPhoneState::enableDoneMenuItem) {
      navigationConfigurator.setDoneMenuEnabled(enableDoneMenuItem)
    }
    distinct(BusinessPhoneState::showContactMethods) {
      // GONE, unlike INVISIBLE, also frees the space, so hiding removes the label and all three
      // buttons from the layout.
      val visibility = if (showContactMethods) View.VISIBLE else View.GONE
      contactMethodPreferenceText.setVisibility(visibility)
      callPreferenceRadioButton.setVisibility(visibility)
      textPreferenceRadioButton.setVisibility(visibility)
      callAndTextPreferenceRadioButton.setVisibility(visibility)
    }
  }

  init {
    setupHeader()
    bindInputResults()
    bindListSelection()
  }

  /**
   * Bridge results from the [listSelectionLauncher] to the [listSelectionResults] subject.
   */
  private fun bindListSelection() {
    // Results are relayed only when the redesign flag is on. events() also subscribes to the
    // subject only under that flag.
    if (ProfileModuleFlags.isRedesignEnabled()) {
      listSelectionLauncher.observeResults()
        .map { it.originalItem }
        .bindObservable(listSelectionResults)
    }
  }

  private fun bindInputResults() {
    val inputTextObservable = inputFieldScreenLauncher.observeResult()
    val subscriptions = CompositeDisposable()
    // Each typed result goes to inputTextDispatcher, whose userInputs() stream events() turns into
    // TextEntered. When the launcher's stream completes, the composite is cleared, which disposes
    // this subscription.
    subscriptions.add(inputTextObservable.doOnComplete { subscriptions.clear() }.subscribe {
      inputTextDispatcher.submitInput(it.inputTextValue, it.type)
    })
  }

  private fun setupHeader() {
    // Only the older look recolors the header row with the theme's secondary attribute. The labels
    // below are set in both cases.
    if (!ProfileModuleFlags.isRedesignEnabled()) {
      val textColor = ColorResolver2.resolve(
        headerRow.header.context,
        R.attr.secondary
      )
      headerRow.header.setTextColor(textColor)
      headerRow.subtitle.setTextColor(textColor)
    }

    headerRow.header.setText(R.string.contact_method_header)
    phoneRow.header.setText(R.string.contact_phone_title)
    phoneRow.subtitle.setText(R.string.contact_phone_subtitle)
  }

  private fun showInfoDialog() {
    // The dialog's confirm and cancel call back into businessPhoneActionDispatcher, the same
    // object whose actions() stream events() merges.
    businessInfoDialogBuilder.showSecondaryDialog(
      businessPhoneActionDispatcher::discardConfirmed,
      businessPhoneActionDispatcher::discardCancelPressed,
      rootView.context
    )
  }

  override fun events(): Observable<BusinessEvent> {
    // Dismiss comes from tapping the phone row. Each radio click maps to its fixed preference
    // whatever the current state.
    val eventList = mutableListOf<Observable<BusinessEvent>>(
      phoneRow.view.clicks().map { BusinessEvent.Dismiss },
      viewClicks(callPreferenceRadioButton).map { BusinessEvent.ContactMethodClicked(ContactMethodPreference.CALL) },
      viewClicks(textPreferenceRadioButton).map { BusinessEvent.ContactMethodClicked(ContactMethodPreference.SMS) },
      viewClicks(callAndTextPreferenceRadioButton).map {
        BusinessEvent.ContactMethodClicked(ContactMethodPreference.CALL_AND_SMS)
      },

      menuEventObservable.onEvent()
        .ofType(MenuEvent.MenuItemClick::class.java)
        .filter { it.menuItem.itemId == R.id.menu_done }
        .debounce(100, TimeUnit.MILLISECONDS)
        .map { BusinessEvent.Submit },

      inputTextDispatcher.userInputs()
        .map { BusinessEvent.TextEntered(eventType = it.type, inputText = it.input) },

      businessPhoneActionDispatcher.actions()
    )
    // Under the redesign flag, a tap on the header row becomes Cancel and list picks are
    // forwarded.
    if (ProfileModuleFlags.isRedesignEnabled()) {
      eventList.add(headerRow.view.clicks().map { BusinessEvent.Cancel })
      eventList.add(listSelectionResults.map { BusinessEvent.ListSelectionFinished(it) })
    }
    return Observable.merge(eventList)
  }

  override fun render(effect: BusinessScreenEffect) {
    // Each effect type maps to one call. FinishActivity wraps the effect's phone data as the
    // returned result, while DismissScreen cancels instead.
    when (effect) {
      is BusinessScreenEffect.LaunchInputTextScreen ->
        inputFieldScreenLauncher.launchContentView(effect.inputType, effect.populateWith)
      is BusinessScreenEffect.FinishActivity ->
        activityFinisher.finishWithResult(BusinessPhoneContentViewResult(effect.phoneInfoData))
      is BusinessScreenEffect.DismissScreen -> activityFinisher.cancel()
      is BusinessScreenEffect.InvalidInput ->
        Metrics.instance().showToast(effect.messageId, 0)
      is BusinessScreenEffect.CompleteFlow -> showInfoDialog()
      is BusinessScreenEffect.LaunchListSelectionScreen ->
        listSelectionLauncher.launchSelection(
          effect.title,
          effect.items,
          effect.dataType,
          effect.searchHint
        )
    }
  }

  override fun update(viewModel: BusinessPhoneState) {
    // Every new state goes to the watcher, which touches a view only through the blocks declared
    // above.
    stateStore.update(viewModel)
  }
}
