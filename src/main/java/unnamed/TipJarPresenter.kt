/*
 * Shows a user's tip services either as a bottom sheet or as a popup menu, chosen by a feature
 * switch on each show call. The sheet path requests exchange rates and presents a new dialog from
 * the result, first dismissing any send sheet already open. The menu path hides items without a
 * usable link and asks for confirmation before a link is opened on click. Subscriptions are
 * collected in one CompositeDisposable whose disposal is handed to releaseCompletable, and the
 * companion holds static checks that gate tip jar features on feature switches and profile data.
 */
package unnamed

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.twitter.tipjar.TipJarFields
import com.twitter.util.user.UserIdentifier
import io.reactivex.disposables.CompositeDisposable
import unnamed.TipJarProfile.Companion.fromProfile

class TipJarPresenter(
    private val activity: FragmentActivity,
    private val scriber: TipJarScribe,
    releaseCompletable: CompletableAction
) {

    /**
     * Collects the exchange-rate subscriptions so they are disposed together on release.
     */
    private val disposables = CompositeDisposable()
    /**
     * Links ids in tip_jar_popup to services; an item whose id is missing here is always hidden,
     * and clicks on it are not consumed.
     */
    private val fieldsByItemId: Map<Int, TipJarFields> =
        mapOf(
            R.id.bandcamp to TipJarFields.Bandcamp,
            R.id.cash_app to TipJarFields.CashApp,
            R.id.patreon to TipJarFields.Patreon,
            R.id.paypal to TipJarFields.PayPal,
            R.id.venmo to TipJarFields.Venmo,
            R.id.razorpay to TipJarFields.Razorpay,
            R.id.wealthsimple to TipJarFields.Wealthsimple,
            R.id.chipper to TipJarFields.Chipper
        )
    private var source: String? = null

    init {
        // After this disposal runs, a pending exchange-rate request no longer reaches showDialog.
        releaseCompletable.onCompleteRun { disposables.dispose() }
    }

    fun setSource(source: String?) {
        this.source = source
    }

    fun show(anchor: View, user: TwitterUser) {
        // The switch is read on every call, so a change takes effect without a new presenter; only
        // the menu path scribes a shown event.
        if (FeatureSwitches.getCurrent().getBoolean("tip_jar_bottom_sheet_enabled")) {
            fetchAndShow(user)
        } else {
            scriber.scribeMenuShown()
            showMenu(anchor, user.tipJarSettings.fromProfile())
        }
    }

    private fun fetchAndShow(user: TwitterUser) {
        // The two lambdas at the end of this chain route a successful result to showDialog and any
        // error to onError.
        disposables.add(
            RequestDispatcher.getInstance()
                .executeForResult(TipJarExchangeRatesRequest(UserIdentifier.getCurrent()))
                .a0(WorkerSchedulers.background())
                .O(MainThreadSchedulers.mainThread())
                .Y(
                    { showDialog(it, user) },
                    { onError(it) }
                )
        )
    }

    private fun onError(error: Throwable) {
        // Errors are ignored.
    }

    private fun showDialog(exchangeRates: TipJarExchangeRates, user: TwitterUser) {
        val fm: FragmentManager = activity.supportFragmentManager
        val fragment: Fragment? =
            fm.findFragmentByTag(TipJarSendSheetDialogFragment::class.simpleName)
        // A send sheet already shown under the same tag is dismissed, and pending transactions are
        // run so its removal completes before the new dialog is added with that tag.
        if (fragment != null) {
            (fragment as? DialogFragment)?.dismiss()
            fm.executePendingTransactions()
        }
        val dialog: AppDialogFragment =
            TipJarArguments.Builder(exchangeRates.getRates(), user).createDialog()
        dialog.present(fm, TipJarSendSheetDialogFragment::class.simpleName)
    }

    private fun populateMenu(
        menuHelper: PopupMenuHelper,
        profile: TipJarProfile
    ): Map<TipJarFields, String> {
        val linkMap: MutableMap<TipJarFields, String> = mutableMapOf<TipJarFields, String>()
        val menu: Menu = menuHelper.getMenu()
        val iterator = menuItemIterator(menu)
        while (iterator.hasNext()) {
            val item: MenuItem = iterator.next()
            // An item is shown only when its id maps to a service and getUri returns a link; e.g.
            // if PayPal's getUri returns null, the paypal item is hidden and PayPal gets no entry
            // in the map.
            val fields: TipJarFields? = fieldsByItemId[item.getItemId()]
            val visible: Boolean = if (fields != null) {
                val value: String? = profile.getFieldValue(fields)
                val uri: String? = fields.getUri(activity, value)
                if (uri != null) {
                    linkMap[fields] = uri
                    true
                } else {
                    false
                }
            } else {
                false
            }
            item.setVisible(visible)
        }
        return linkMap
    }

    private fun showMenu(view: View, profile: TipJarProfile) {
        val menuHelper: PopupMenuHelper = PopupMenuHelper(activity, view)
        menuHelper.inflate(R.menu.tip_jar_popup)
        // The click listener below captures this map, so clicks resolve against the links computed
        // at this moment.
        val linkMap: Map<TipJarFields, String> = populateMenu(menuHelper, profile)
        menuHelper.show()
        menuHelper.setOnMenuItemClickListener(
            { item ->
                val fields: TipJarFields = fieldsByItemId[item.getItemId()] ?: return@setOnMenuItemClickListener false
                val uri: String? = linkMap[fields]
                if (uri != null) {
                    // The click is scribed before the confirmation, so a cancelled dialog still
                    // counts; only OK opens the link, as an Intent parsed from the stored URI.
                    scriber.scribeServiceClick(fields)
                    RoundedDialogBuilder(activity)
                        .setTitle(buildTitle(fields))
                        .setMessage(DialogText.message)
                        .setOnCancelListener({ _ -> })
                        .setNegativeButton(CommonStrings.cancel, { _, _ -> })
                        .setPositiveButton(CommonStrings.ok, { _, _ -> activity.startActivity(Intent.parseUri(uri, 0)) })
                        .show()
                }
                true
            }
        )
    }

    /**
     * Puts the service's title string into the shared dialog title format.
     */
    private fun buildTitle(fields: TipJarFields): String {
        return activity.getString(
            DialogText.titleFormat,
            activity.getString(fields.getTitleResource())
        )
    }

    companion object {
        @JvmStatic
        fun isTipJarEnabledFor(user: TwitterUser?): Boolean {
            // A null user is never enabled; otherwise the result comes from isEnabledForProfile on
            // the user's tip jar settings.
            return if (user == null) {
                false
            } else {
                isEnabledForProfile(
                    user.tipJarSettings.fromProfile()
                )
            }
        }

        private fun isEnabledForProfile(profile: TipJarProfile): Boolean {
            val featureSwitches: FeatureSwitchConfiguration = FeatureSwitches.getCurrent()
            // All three must hold: the profile feature switch, the profile's own enabled flag, and
            // at least one filled value.
            return featureSwitches.getBoolean("tip_jar_profile_enabled") &&
                profile.isEnabled &&
                profile.hasAnyValue()
        }

        @JvmStatic
        fun isSettingsServicesEnabled(): Boolean {
            val featureSwitches: FeatureSwitchConfiguration = FeatureSwitches.getCurrent()
            // Needs both switches on and a non-empty services list; if either switch is off, the
            // list is not read.
            return if (featureSwitches.getBoolean("tip_jar_profile_enabled") &&
                featureSwitches.getBoolean("tip_jar_profile_settings_enabled")
            ) {
                featureSwitches.getList<String>("tip_jar_profile_settings_enabled_services")
                    .isNotEmpty()
            } else false
        }
    }
}
