/*
 * Builds the account-information settings screen and handles taps on its entries. onCreate
 * registers the activity-result launchers. onCreatePreferences looks up each preference, keeps or
 * removes it according to a feature switch, and makes this fragment the click listener;
 * onPreferenceClick then dispatches on the preference key. Phone and email summaries come from an
 * email/phone info request. Its result passes through updatePhoneAssociation and
 * updateEmailAssociation into the session's stored settings and the preference summaries. The same
 * request runs again whenever an add, update or delete flow returns RESULT_OK.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import com.twitter.account.api.RemoveAccountDialogContentViewArgs
import com.twitter.accounttaxonomy.api.AccountLabelLandingPageContentViewArgs
import com.twitter.app.settings.country.CountryPreferenceCompat
import com.twitter.navigation.settings.AccountAutomationViewArgs
import com.twitter.util.user.UserIdentifier
import com.twitter.verification.VerificationLandingPageContentViewArgs
import com.twitter.verification.VerificationRequestContentViewArgs
import io.reactivex.disposables.CompositeDisposable

class AccountInfoFragment : BaseSettingsFragment(), Preference.OnPreferenceClickListener {

    companion object {

        /**
         * Event name logged in onPreferenceClick each time the automation entry is tapped.
         */
        private val automationOptInLogItem = EventName("settings", "account_info", "", "automation", "click")

        /**
         * Each of these checks calls FeatureSwitches.getCurrent() on every call; nothing is cached
         * here.
         */
        fun isUpdateEmailFlowEnabled() = FeatureSwitches.getCurrent().isEnabled("update_email_flow_enabled")

        fun isPhoneAssociationEnabled() =
            FeatureSwitches.getCurrent().isEnabled("phone_association_setting_android_enabled")

        fun isVerificationLandingPageEnabled() =
            FeatureSwitches.getCurrent().isEnabled("identity_verification_landing_page_enabled")

        fun isVerificationIntakeEnabled() =
            FeatureSwitches.getCurrent().isEnabled("identity_verification_intake_enabled")
    }

    /**
     * The five preference fields are assigned in onCreatePreferences, even for entries later
     * removed from the screen; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var usernameAssociationPref: Preference
    private lateinit var phoneAssociationPref: Preference
    private lateinit var emailAssociationPref: Preference
    private lateinit var countryPref: CountryPreferenceCompat
    private lateinit var automationOptInPref: Preference
    /**
     * The three launchers and updatePhoneIntent are assigned in onCreate;
     * registerForActivityResult must run before the fragment is started.
     */
    private lateinit var signOutContract: ActivityResultLauncher<Intent>
    private lateinit var phoneResultContract: ActivityResultLauncher<Intent>
    private lateinit var emailResultContract: ActivityResultLauncher<Intent>
    private lateinit var updatePhoneIntent: Intent

    /**
     * Set in onAttach; stays null when registerForResult returns null, and then a country tap does
     * nothing but return true.
     */
    private var countryListNavigator: AsyncResultHandler<CountryListActivityArgs, LocaleEntry>? = null

    /**
     * Recomputed on every read from the current session prefs, formatted for the current locale's
     * country; a null stored number is turned into "" before formatting.
     */
    private val formattedPhoneNumber: String
        get() {
            val prefs = UserSessions.get().current.prefs
            return PhoneNumberFormatter(PhoneNumberUtilProvider()).format(prefs.formattedPhoneNumber.orEmpty(), LocaleUtils.currentCountry())
        }

    /**
     * Opted-in users go to the automation settings; everyone else goes to the label landing page
     * for AUTOMATED_LABEL.
     */
    private fun openAutomationSettings(isOptedIn: Boolean) {
        val args = if (isOptedIn) {
            AccountAutomationViewArgs
        } else {
            AccountLabelLandingPageContentViewArgs(LabelType.AUTOMATED_LABEL.name)
        }
        navigator.navigateTo(args)
    }

    /**
     * Only the first address is shown; an empty list or a disabled switch passes null, which shows
     * the empty-association text.
     */
    private fun updateEmailAssociation(emails: List<UserEmail>) {
        if (emails.isNotEmpty() && isUpdateEmailFlowEnabled()) {
            updateEmailPref(emails.first().email)
        } else {
            updateEmailPref(null)
        }
    }

    /**
     * Saves the first verified number. For [unverified A, verified B], B is saved. If no number is
     * verified, nothing is saved and the summary keeps its old text, though success is still
     * logged. An empty list or a disabled switch saves null, which clears the stored number.
     */
    private fun updatePhoneAssociation(phoneNumbers: List<UserPhoneNumber>) {
        if (phoneNumbers.isNotEmpty() && isPhoneAssociationEnabled()) {
            val primaryPhone = phoneNumbers
                .find { it.isPhoneNumberVerified }
            primaryPhone?.let { saveAssociatedPhone(primaryPhone.phoneNumber) }
            logPhoneEvent("email_phone_info::success")
        } else {
            saveAssociatedPhone(null)
        }
    }

    /**
     * isFinished is the value emitted by observeVisibility. When it is false the graph is
     * force-finished and the failure reported; in both cases the removal dialog is launched.
     */
    private fun onSignOutSuccess(graph: RoomFinisher, intent: Intent, isFinished: Boolean) {
        if (!isFinished) {
            graph.forceFinish()
            ErrorReporter.report(Throwable("Space did not end after logout"))
        }
        signOutContract.launch(intent)
    }

    /**
     * A failed subscription still force-finishes the graph and opens the removal dialog, so
     * sign-out goes on despite the error.
     */
    private fun onSignOutError(graph: RoomFinisher, intent: Intent, error: Throwable) {
        graph.forceFinish()
        signOutContract.launch(intent)
        ErrorReporter.report(Throwable("Finish audio space subscription failed"))
    }

    /**
     * The request runs on the IO scheduler and its callbacks on the main thread because they
     * navigate. take(1) keeps only the first result, and the subscription joins the fragment's
     * disposables.
     */
    private fun loadAutomationStatus() {
        val userId = UserSessions.get().current.userIdentifier
        val subscription = RequestDispatcher.getInstance()
            .executeForResult(UserAccountLabelRequest(userId)).toObservable()
            .take(1)
            .subscribeOn(AppSchedulers.io())
            .observeOn(AppSchedulers.mainThread())
            .subscribe(::onAutomationStatusLoaded, ::onAutomationStatusError)
        addDisposable(subscription)
    }

    /**
     * A failed lookup is treated as not opted in, so the user lands on the label landing page.
     */
    private fun onAutomationStatusError(e: Throwable) {
        openAutomationSettings(false)
    }

    /**
     * A null account label or managed label counts as not opted in.
     */
    private fun onAutomationStatusLoaded(response: UserAccountLabelSettingsResponse) {
        val responseBody = response.accountLabel
        val labelSetting = responseBody?.managedLabel?.labelType
        val isOptedIn = labelSetting == LabelType.AUTOMATED_LABEL
        openAutomationSettings(isOptedIn)
    }

    /**
     * onSuccess runs only when there is no error; errors are only logged, split into rate-limit
     * and generic events.
     */
    private fun fetchEmailPhoneInfo(
        emailPhoneInfoRequest: EmailPhoneInfoRequest,
        onSuccess: (UserEmailPhoneInfo) -> Unit
    ) {
        RequestDispatcher.getInstance()
            .executeForResult(emailPhoneInfoRequest)
            .subscribe { result, error ->
                if (error != null) {
                    // 88 is the rate limit error code
                    if (EntityList.toIds(emailPhoneInfoRequest.result.errors).contains(88)) {
                        logPhoneEvent("email_phone_info::rate_limit")
                    } else {
                        logPhoneEvent("email_phone_info::generic")
                    }
                } else {
                    onSuccess.invoke(result)
                }
            }
    }

    /**
     * The result of the add_email flow goes to emailResultContract, which refetches addresses on
     * RESULT_OK.
     */
    private fun launchAddEmail() {
        val addEmailIntent = ShareIntentFactory.ShareIntentBuilder(requireContext())
            .setSession(FlowRequest.Builder().setFlowName("add_email").build())
            .build()
            .createIntent()

        emailResultContract.launch(addEmailIntent)
    }

    /**
     * A null or empty address falls back to the empty-association placeholder.
     */
    private fun updateEmailPref(email: String?) {
        if (StringUtils2.isNotEmpty(email)) {
            emailAssociationPref.summary = email
        } else {
            emailAssociationPref.setSummary(SettingsStrings.emptyAssociation)
        }
    }

    /**
     * Writes the number, or null to clear it, into the session settings through mapPrefs before
     * refreshing. The summary reads the value back through formattedPhoneNumber, so this order
     * matters.
     */
    private fun saveAssociatedPhone(phoneNumber: String?) {
        val appState = UserSessions.get().current
        appState.mapPrefs { setPhoneOnBuilder(phoneNumber, it) }
        updatePhonePref()
    }

    private fun setPhoneOnBuilder(phoneNumber: String?, it: UserSettings.Builder): UserSettings.Builder {
        return it.setPhoneNumber(phoneNumber)
    }

    /**
     * The local copy reads the computed property once instead of formatting it twice.
     */
    private fun updatePhonePref() {
        val formattedPhoneNumber = formattedPhoneNumber
        if (StringUtils2.isNotEmpty(formattedPhoneNumber)) {
            phoneAssociationPref.summary = formattedPhoneNumber
        } else {
            phoneAssociationPref.setSummary(SettingsStrings.emptyAssociation)
        }
    }

    /**
     * Applies a phone number handed in through the host activity's intent. A missing or empty
     * phone_association extra does nothing. update_phone chooses between the updated and added
     * toast and event.
     */
    private fun handlePhoneAssociationIntent(intent: Intent) {
        val phoneNumber = intent.getStringExtra("phone_association")
        val isUpdate = intent.getBooleanExtra("update_phone", false)
        if (StringUtils2.isNotEmpty(phoneNumber)) {
            val resId: Int
            if (isUpdate) {
                resId = ToastResources.phoneUpdated
                logPhoneEvent("update::success")
            } else {
                resId = ToastResources.phoneAdded
                logPhoneEvent("add::success")
            }
            Toaster.get().show(resId, 1)
            saveAssociatedPhone(phoneNumber)
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(XmlResources.accountInfo)
        // The !! throws if the XML resource lacks this key; the same holds for each lookup below.
        usernameAssociationPref = findPreference<Preference>("account_info_username_association")!!
        val isUsernameAssociationEnabled =
            FeatureSwitches.getCurrent().isEnabled("onboarding_username_association_setting_android_enabled")
        if (isUsernameAssociationEnabled) {
            // The summary is the session user's username passed through addAtPrefix.
            usernameAssociationPref.summary = UserSessions.get().current.user.username.addAtPrefix()
            usernameAssociationPref.onPreferenceClickListener = this
        } else {
            PreferenceHelper.remove(preferenceScreen, "account_info_username_association")
        }

        phoneAssociationPref = findPreference<Preference>("account_info_phone_association")!!
        val isPhoneAssociationEnabled = isPhoneAssociationEnabled()
        if (isPhoneAssociationEnabled) {
            phoneAssociationPref.onPreferenceClickListener = this
        } else {
            PreferenceHelper.remove(preferenceScreen, "account_info_phone_association")
        }

        emailAssociationPref = findPreference<Preference>("account_info_email_association")!!
        val isEmailAssociationEnabled = isUpdateEmailFlowEnabled()
        if (isEmailAssociationEnabled) {
            emailAssociationPref.onPreferenceClickListener = this
        } else {
            PreferenceHelper.remove(preferenceScreen, "account_info_email_association")
        }

        // Kept local because nothing outside this block uses it.
        val verificationPref = findPreference<Preference>("verification_request")!!
        if (isVerificationIntakeEnabled()) {
            verificationPref.onPreferenceClickListener = this
        } else {
            PreferenceHelper.remove(preferenceScreen, "verification_request")
        }

        // The cast throws if the preference is missing or is not a CountryPreferenceCompat.
        countryPref = findPreference<Preference>("account_info_select_country") as CountryPreferenceCompat
        val accountCountryEnabled = FeatureSwitches.getCurrent().isEnabled("account_country_setting_enabled")
        if (accountCountryEnabled) {
            countryPref.onPreferenceClickListener = this
            // The whitelist from the feature switch is converted to strings, and the resulting
            // controller handles the country preference's changes.
            val countriesWhitelist =
                FeatureSwitches.getCurrent().getList("account_country_setting_countries_whitelist")
            val supportedCountries =
                CountryPreferenceController.objectsToStrings(countriesWhitelist)
            val listener = CountryPreferenceController(
                requireContext(),
                countryPref,
                UserSessions.get().current,
                RequestDispatcher.getInstance(),
                supportedCountries
            )
            countryPref.setListener(listener)
        } else {
            PreferenceHelper.remove(preferenceScreen, "account_info_select_country")
        }

        automationOptInPref = findPreference<Preference>("automation_opt_in")!!
        // Both account-automation flags must be on for the entry to stay.
        if (AccountAutomation.isEnabled() && AccountAutomation.isOptInEnabled()) {
            automationOptInPref.onPreferenceClickListener = this
        } else {
            PreferenceHelper.remove(preferenceScreen, "automation_opt_in")
        }

        // Sign-out is never gated by a switch; its title is a string resource drawn in the
        // sign-out text colour.
        val signOut = findPreference<Preference>("account_info_sign_out")!!
        val icon = getString(ToastResources.signOut)
        val color = ContextCompat.getColor(signOut.context, ColorIds2.signOutText)
        signOut.title = IconTextFormatter.format(icon, color)
        signOut.onPreferenceClickListener = this

        // Runs when either switch is on, and both update functions still run. With phone on and
        // email off, updateEmailAssociation writes the placeholder to the removed email
        // preference.
        if (isPhoneAssociationEnabled || isEmailAssociationEnabled) {
            val emailPhoneInfoRequest = EmailPhoneInfoRequest(owner, true, true)
            fetchEmailPhoneInfo(emailPhoneInfoRequest) { response ->
                updatePhoneAssociation(response.phoneNumbers)
                updateEmailAssociation(response.emails)
            }
        }

        val intent = requireActivity().intent
        handlePhoneAssociationIntent(intent)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // A preference without a key is reported as not handled.
        val key = preference.key ?: return false
        return when (key) {
            "account_info_username_association" -> {
                // The screen-name activity is resolved by class name at runtime; startActivity
                // throws ActivityNotFoundException if it cannot be found.
                val dialogIntent = Intent().setClassName(requireContext(), "com.twitter.aeromod.ChangeScreenNameActivity")
                val intent = IntentExtras.putUserIdentifier(
                    dialogIntent,
                    "ChangeScreenNameActivity_account_id",
                    owner
                )
                startActivity(intent)
                true
            }

            "account_info_sign_out" -> {
                val intent = ContentViewArgsIntentFactory.get()
                    .createIntent(requireContext(), RemoveAccountDialogContentViewArgs())
                // If the current graph is visible, the dialog waits for its visibility result;
                // otherwise it opens at once.
                val graph = Eclipse2.getInstance().getCurrentGraph()
                if (graph.isVisible) {
                    val disp = graph.observeVisibility()
                        .subscribe(
                            { onSignOutSuccess(graph, intent, it) },
                            { onSignOutError(graph, intent, it) }
                        )

                    addDisposable(disp)
                } else {
                    signOutContract.launch(intent)
                }
                true
            }

            "account_info_select_country" -> {
                countryListNavigator?.let { navigator ->
                    val request = CountryListActivityArgs()
                        .setCountries((preference as CountryPreferenceCompat).getCountries())
                        .setSavedCountry(preference.getSelectedCountry())

                    navigator.cancel(request)
                }

                // Reports the click as handled even when countryListNavigator is null.
                true
            }

            "account_info_email_association" -> {
                launchAddEmail()
                true
            }

            "account_info_phone_association" -> {
                // With a stored number, the update dialog built in onCreate opens; otherwise the
                // add_phone flow starts. Only the add path logs a click.
                if (StringUtils2.isNotEmpty(formattedPhoneNumber)) {
                    phoneResultContract.launch(updatePhoneIntent)
                } else {
                    val addPhoneIntent = ShareIntentFactory.ShareIntentBuilder(requireContext())
                        .setSession(FlowRequest.Builder().setFlowName("add_phone").build())
                        .build()
                        .createIntent()

                    phoneResultContract.launch(addPhoneIntent)
                    logPhoneEvent("add::click")
                }
                true
            }
            "automation_opt_in" -> {
                // The status loads asynchronously and navigation happens in its callback, while
                // the click event is logged at once.
                loadAutomationStatus()
                Analytics.log(ClientEventLog(owner).setEventName(automationOptInLogItem))
                true
            }
            "verification_request" -> {
                Analytics.log(ClientEventLog(VerificationEvents.REQUEST_CLICK))
                // The landing-page switch decides which verification screen opens.
                val args = if (isVerificationLandingPageEnabled()) {
                    VerificationLandingPageContentViewArgs
                } else {
                    VerificationRequestContentViewArgs
                }
                navigator.navigateTo(args)
                true
            }
            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Carries owner.id under user_id, the same extra the delete intent below uses.
        updatePhoneIntent = Intent().setClassName(requireActivity().baseContext, "com.twitter.aeromod.dialog.UpdatePhoneDialogActivity")
            .putExtra("user_id", owner.id)

        // Registered as a local before phoneResultContract because that callback launches it; on
        // RESULT_OK it refetches only phone numbers.
        val deletePhoneContract =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == -1) {
                    fetchEmailPhoneInfo(
                        emailPhoneInfoRequest = EmailPhoneInfoRequest(owner, true, true),
                        onSuccess = { userEmailPhoneInfo ->
                            updatePhoneAssociation(userEmailPhoneInfo.phoneNumbers)
                        }
                    )
                }
            }

        phoneResultContract =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == -1) {
                    // When the update dialog asks for deletion, a second dialog is launched with
                    // delete_phone set. Phones are refetched now and again when that dialog
                    // returns RESULT_OK.
                    if (result.data?.getBooleanExtra("delete_phone", false) == true) {
                        val deleteIntent =
                            Intent().setClassName(requireActivity().baseContext, "com.twitter.aeromod.dialog.UpdatePhoneDialogActivity")
                                .putExtra("user_id", owner.id)
                                .putExtra("delete_phone", true)
                        deletePhoneContract.launch(deleteIntent)
                    }

                    fetchEmailPhoneInfo(
                        emailPhoneInfoRequest = EmailPhoneInfoRequest(owner, true, true),
                        onSuccess = { userEmailPhoneInfo ->
                            updatePhoneAssociation(userEmailPhoneInfo.phoneNumbers)
                        }
                    )
                }
            }

        // On RESULT_OK from the add_email flow, only the email summary is refreshed.
        emailResultContract =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == -1) {
                    fetchEmailPhoneInfo(
                        emailPhoneInfoRequest = EmailPhoneInfoRequest(owner, true, true),
                        onSuccess = { userEmailPhoneInfo ->
                            updateEmailAssociation(userEmailPhoneInfo.emails)
                        }
                    )
                }
            }

        // After the removal dialog confirms, a logged-out current user is sent to the logged-out
        // screen; otherwise the host activity finishes.
        signOutContract =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == -1) {
                    if (UserIdentifier.getCurrent().isLoggedOutUser()) {
                        LoggedOutActivityLauncher.launch(requireActivity())
                    } else {
                        requireActivity().finish()
                    }
                }
            }
    }

    /**
     * Registers a handler for country-list results. Each result is written to countryPref, which
     * onCreatePreferences must already have assigned. ClearOnCompleteAction clears the local
     * CompositeDisposable when the result stream completes.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val navigator = getNavigator()
        countryListNavigator = navigator.registerForResult<CountryListActivityArgs, LocaleEntry>(
            LocaleEntry::class.java,
            CountryResultParser()
        )?.also {
            it.observeResult()?.let { results ->
                val disposables = CompositeDisposable()
                disposables.add(
                    results.doOnComplete(ClearOnCompleteAction(disposables)).subscribe { result ->
                        countryPref.setSelectedCountry(result)
                    }
                )
            }
        }
    }

    /**
     * For example, "add::click" logs the event name ("settings", "phone", "add::click", "", "").
     */
    fun logPhoneEvent(suffix: String) {
        Analytics.log(ClientEventLog(owner).setEventName(EventName.create("settings", "phone", suffix, "", "")))
    }
}
