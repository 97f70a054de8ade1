/*
 * Drives a settings screen that labels the user's account as automated and names its managing
 * account. On creation all four rows are hidden, and optIn loads the current label on an io
 * scheduler. onAutomationLoaded then calls updatePreferences, which shows either the connect row
 * or the managing, change and opt-out rows, and closes the progress dialog. Connect and change
 * launch an external flow; when that flow returns an accepted result, the label is reloaded as a
 * managing-account change. Opt-out asks for confirmation, sends a request and, on success,
 * switches to the connect layout; every subscription is passed to addDisposable.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import io.reactivex.Observable

class AutomationSettingsFragment : BaseSettingsFragment(), Preference.OnPreferenceClickListener {
    private lateinit var prefConnectManagingAccount: Preference
    private lateinit var prefManagingAccount: Preference
    private lateinit var prefChangeManagingAccount: Preference
    private lateinit var prefOptOut: Preference
    /**
     * Registered in onCreate and launched from onPreferenceClick; its results go to
     * handleManageAccountResult.
     */
    private lateinit var manageAccountContract: ActivityResultLauncher<Intent>
    /**
     * Null whenever no progress dialog is tracked; showProgressDialog sets it and
     * dismissProgressDialog clears it.
     */
    private var progressDialog: ProgressDialogFragment? = null

    private fun dismissProgressDialog() {
        // dismissAllowingStateLoss lets this run even after the fragment's state has been saved,
        // for example when a response arrives late.
        progressDialog?.dismissAllowingStateLoss()
        progressDialog = null
    }

    /** Runs the request; a failed one ends in an error. One that reads no result (the opt-out's) gives [empty]. */
    private fun <T : Any> dispatch(request: UserHttpOperation<T>, empty: T? = null): Observable<T> = Observable.fromCallable {
        // Runs synchronously inside the callable, so the scheduler given to subscribeOn decides
        // its thread. A success returns the result, or else empty. A success with neither, or any
        // failure, throws using response.error, or an error list built from the status code when
        // that is null; the exception reaches the subscriber's error callback.
        val response = request.execute()
        (response.result ?: empty).takeIf { response.success }
            ?: throw IllegalStateException((response.error ?: EntityList(ErrorCode(response.statusCode))).toString())
    }

    /**
     * Reloads only when the flow returned data, ResultIntentCodec parses it to non-null, and the
     * result code is 1. Any other outcome, such as a cancelled flow with no data, leaves the rows
     * as they are.
     */
    private fun handleManageAccountResult(result: ActivityResult) {
        val intent = result.data
        if (intent != null) {
            ResultIntentCodec().parse(intent)?.let {
                if (result.resultCode == 1) {
                    // true marks this load as a managing-account change, so onAutomationLoaded
                    // logs the enabled event and shows the success message.
                    optIn(true)
                }
            }
        }
    }

    private fun onOptOutConfirmed(dialog: DialogInterface, which: Int) {
        optOut()
    }

    private fun optOut() {
        // The empty DisabledAccountLabel lets a successful response without a result still count
        // as success. take(1) and the io/main scheduler pair match optIn, but no progress dialog
        // is shown for this request.
        dispatch(DisabledAccountLabelRequest(owner), DisabledAccountLabel())
            .take(1L)
            .subscribeOn(AppSchedulers.io())
            .observeOn(AppSchedulers.mainThread())
            .subscribe({ onOptOutSuccess() }, { error -> onOptOutError(error) })
            .let { addDisposable(it) }
    }

    private fun onOptOutSuccess() {
        Analytics.log(
            ClientEventLog(owner)
                .setEventName(DISABLED_SCRIBE_ITEM)
        )

        showMessage(true, R.string.automation_opt_out_success, scribeElement = "automation_opt_out_success")
        // Called with its defaults, meaning not automated, so the screen switches to the connect
        // layout without reloading.
        updatePreferences()
    }

    private fun onOptOutError(e: Throwable) {
        // The rows stay in the automated layout, so the user can try opting out again.
        showMessage(message = R.string.automation_opt_out_error, scribeElement = "automation_opt_out_error")
    }

    private fun updatePreferences(
        isAutomatedAccount: Boolean = false,
        automationLabel: String? = null
    ) {
        // The two branches are exclusive: either the connect row alone, or the managing, change
        // and opt-out rows together. Example: (true, null) shows the managing row with an empty
        // summary.
        if (isAutomatedAccount) {
            prefConnectManagingAccount.setVisible(false)
            prefManagingAccount.setVisible(true)
            prefManagingAccount.setSummary(automationLabel ?: "")

            prefChangeManagingAccount.setVisible(true)
            prefChangeManagingAccount.setTitle(
                IconTextFormatter.format(
                    getString(R.string.change_managing_account),
                    ColorResolver2.resolve(requireContext(), R.attr.linkColor)
                )
            )
            // Both clickable rows route to this fragment's onPreferenceClick, which tells them
            // apart by key.
            prefChangeManagingAccount.setOnPreferenceClickListener(this)

            prefOptOut.setVisible(true)
            prefOptOut.setTitle(
                IconTextFormatter.format(
                    getString(R.string.automation_opt_out),
                    ContextCompat.getColor(requireContext(), ColorIds2.destructive)
                )
            )
            prefOptOut.setOnPreferenceClickListener(this)
        } else {
            prefManagingAccount.setVisible(false)
            prefChangeManagingAccount.setVisible(false)
            prefOptOut.setVisible(false)

            prefConnectManagingAccount.setVisible(true)
            prefConnectManagingAccount.setTitle(
                IconTextFormatter.format(
                    getString(R.string.connect_managing_account),
                    ColorResolver2.resolve(requireContext(), R.attr.linkColor)
                )
            )
            prefConnectManagingAccount.setOnPreferenceClickListener(this)
        }

        // Closes the dialog opened by optIn on every path that ends here; it does nothing when no
        // dialog is tracked.
        dismissProgressDialog()
    }

    private fun showProgressDialog(@StringRes message: Int = PositiveLabelRes.loading) {
        // Looking up by tag first reuses a dialog the child fragment manager already holds, such
        // as one restored after recreation, so a second load does not stack another dialog.
        progressDialog = getChildFragmentManager().findFragmentByTag(PROGRESS_DIALOG_TAG) as ProgressDialogFragment?

        if (progressDialog == null) {
            // If newInstance returns null, nothing is shown and progressDialog stays null.
            progressDialog = ProgressDialogFragment.newInstance(message)?.apply {
                show(this@AutomationSettingsFragment.getChildFragmentManager(), PROGRESS_DIALOG_TAG)
            }
        }
    }

    private fun showMessage(
        isSuccess: Boolean = false,
        @StringRes message: Int,
        @StringRes buttonText: Int? = null,
        scribeElement: String,
        action: View.OnClickListener? = null
    ) {
        // The in-app message (its success/failure type, button and action) waits with
        // InAppMessageCoordinator; its text is shown as a toast.
        Metrics.get().show(message, 1)
    }

    private fun optIn(isManagingAccountChange: Boolean = false) {
        showProgressDialog()
        // The default isManagingAccountChange of false covers the initial load and retries.
        dispatch(UserAccountLabelRequest(owner))
            .take(1L)
            .subscribeOn(AppSchedulers.io())
            .observeOn(AppSchedulers.mainThread())
            .subscribe(
                { response ->
                    onAutomationLoaded(
                        isManagingAccountChange, response
                    )
                },
                { error -> onLoadError(error) }
            )
            .let { addDisposable(it) }
    }

    private fun onLoadError(e: Throwable) {
        dismissProgressDialog()
        showMessage(false, R.string.automation_load_error, R.string.retry, "automation_load_error") {
            onRetryClicked()
        }
    }

    private fun onRetryClicked() {
        // Retry goes back through optIn with the default flag, so a retried load logs no event and
        // shows no success message.
        optIn()
    }

    private fun onAutomationLoaded(
        isManagingAccountChange: Boolean,
        response: UserAccountLabelSettingsResponse
    ) {
        if (isManagingAccountChange) {
            Analytics.log(
                ClientEventLog(owner)
                    .setEventName(ENABLED_SCRIBE_ITEM)
            )

            showMessage(
                true,
                R.string.automation_opt_in_success,
                R.string.automation_opt_in_success_action,
                "automation_opt_in_success"
            )
        }

        // Only a managed label of type AUTOMATED_LABEL counts. A missing account label, a missing
        // managed label or any other type gives null and the connect layout. Example:
        // AUTOMATED_LABEL with ownerScreenName "x" leads to updatePreferences(true, "x").
        val disclosure = response.accountLabel?.managedLabel?.takeIf { setting ->
            setting.labelType == LabelType.AUTOMATED_LABEL
        }
        updatePreferences(
            disclosure != null,
            disclosure?.ownerScreenName
        )
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.automation_settings)

        prefConnectManagingAccount = findPreference("connect_managing_account")
        prefManagingAccount = findPreference("managing_account")
        prefChangeManagingAccount = findPreference("change_managing_account")
        prefOptOut = findPreference("automation_opt_out")
        // The rows show once the label has loaded (updatePreferences); a failed load shows none.
        listOf(prefConnectManagingAccount, prefManagingAccount, prefChangeManagingAccount, prefOptOut).forEach { it.setVisible(false) }

        // Initial load; until it completes, only the progress dialog is visible.
        optIn()
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        when (preference.getKey()) {
            "connect_managing_account", "change_managing_account" -> {
                // Both connect and change start the same "enable_automated_account" flow from
                // "settings"; its result comes back through manageAccountContract.
                manageAccountContract.launch(
                    ShareIntentFactory.ShareIntentBuilder(requireContext())
                        .setSession(
                            FlowRequest.Builder()
                                .setFlowName("enable_automated_account")
                                .setSource("settings")
                                .build()
                        )
                        .build()
                        .createIntent()
                )
                return true
            }
            "automation_opt_out" -> {
                // Opt-out needs confirmation: only the positive button calls optOut, and cancel
                // just closes the dialog.
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.automation_opt_out_dialog_title)
                    .setMessage(R.string.automation_opt_out_dialog_message)
                    .setPositiveButton(R.string.automation_opt_out_confirm, DialogInterface.OnClickListener { dialog, which ->
                        onOptOutConfirmed(dialog, which)
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
                return true
            }
        }

        // Any other key is left to default handling.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The impression is logged once per fragment creation, before any load.
        Analytics.log(
            ClientEventLog(owner)
                .setEventName(IMPRESSION_SCRIBE_ITEM)
        )

        // Launchers must be registered before the fragment is started, so this happens in
        // onCreate; onPreferenceClick depends on it being initialized here.
        manageAccountContract =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handleManageAccountResult(result)
            }
    }

    companion object {
        /**
         * Used by both the lookup and the show in showProgressDialog, so an existing dialog is
         * found.
         */
        private const val PROGRESS_DIALOG_TAG = "automation_progress_dialog"

        /**
         * These events differ only in their last part; the fourth part is left empty.
         */
        private val IMPRESSION_SCRIBE_ITEM =
            EventName("settings", "account_info", "automation", "", "impression") // ktlint-disable max-line-length
        private val ENABLED_SCRIBE_ITEM =
            EventName("settings", "account_info", "automation", "", "enabled")
        private val DISABLED_SCRIBE_ITEM =
            EventName("settings", "account_info", "automation", "", "disabled")
    }
}
