/*
 * Shows a one-time disclaimer dialog before a Tip Jar action goes ahead, either by running a
 * callback or by completing a Completable2. Both paths build a fatigue record keyed by the
 * TipJarFields value and the current user. If the record says to show, the dialog appears; OK
 * records acceptance and continues, and Cancel only closes it. If the record says not to show, the
 * action runs or the emitter completes at once. Ethereum and Bitcoin have no key, so passing
 * either one throws.
 */
package unnamed

import android.app.Activity
import com.twitter.tipjar.TipJarFields
import com.twitter.util.user.UserIdentifier
import io.reactivex.subjects.CompletableSubject

/**
 * If the given TipJarField is non-crypto and has debt/fees disclaimer needs, this class is
 * responsible for building the corresponding disclaimer dialog.
 */
class TipJarDisclaimerDialog(private val activity: Activity) {
    /**
     * Creates a disclaimer Completable if needed. It returns could be empty if a disclaimer is shown
     * before or does not need to be shown.
     * @param tipJarField the given Tip Jar type
     * @return the Completable for the disclaimer when needed or an empty one
     */
    fun createDisclaimerSingle(tipJarField: TipJarFields): Completable2 {
        // Hands the create block's emitter to showDisclaimerDialog, so completion follows the
        // dialog outcome.
        return Completable2.create { emitter ->
            showDisclaimerDialog(tipJarField, emitter)
        }
    }

    /**
     * Callback form of the same flow: action runs at most once, either at once or after OK, and
     * never after Cancel.
     */
    fun showDisclaimerIfNeeded(tipJarField: TipJarFields, action: () -> Unit) {
        val fatigue = OneOffPref.newOneOffInstance(
            getDisclaimerDialogKey(tipJarField),
            UserIdentifier.current
        )

        if (fatigue.shouldShow()) {
            RoundedDialogBuilder(this.activity)
                .setTitle(this.activity.resources.getString(DialogText.disclaimer_title, this.activity.resources.getString(tipJarField.titleResource)))
                .setMessage(DialogText.disclaimer_message)
                .setPositiveButton(CommonStrings.ok) { _, _ ->
                    fatigue.recordAccepted()
                    action()
                }
                .setNegativeButton(CommonStrings.cancel) { _, _ -> }
                .show()
            // Returning here stops the action from running before the user answers the dialog.
            return
        }

        action()
    }

    private fun showDisclaimerDialog(tipJarField: TipJarFields, emitter: CompletionListener2) {
        val fatigue = OneOffPref.newOneOffInstance(
            getDisclaimerDialogKey(tipJarField),
            UserIdentifier.current
        )

        if (fatigue.shouldShow()) {
            val completableSubject = CompletableSubject.create()
            RoundedDialogBuilder(this.activity)
                .setTitle(this.activity.resources.getString(DialogText.disclaimer_title, this.activity.resources.getString(tipJarField.titleResource)))
                .setMessage(DialogText.disclaimer_message)
                .setPositiveButton(CommonStrings.ok) { _, _ ->
                    fatigue.recordAccepted()
                    emitter.onComplete()
                }
                .setNegativeButton(CommonStrings.cancel) { _, _ -> }
                .show()
            return
        }
        // No disclaimer is needed, so the caller's completable finishes at once.
        emitter.onComplete()
    }

    /**
     * Each non-crypto field gets its own name for FatigueKey.create, so accepting one field's
     * disclaimer is tracked apart from the others.
     */
    private fun getDisclaimerDialogKey(tipJarField: TipJarFields): String {
        return FatigueKey.create(
            when (tipJarField) {
                TipJarFields.Bandcamp -> "bandcamp_disclaimer_dialog"
                TipJarFields.CashApp -> "cashapp_disclaimer_dialog"
                TipJarFields.Chipper -> "chipper_disclaimer_dialog"
                TipJarFields.GoFundMe -> "gofundme_disclaimer_dialog"
                TipJarFields.Flutterwave -> "flutterwave_disclaimer_dialog"
                TipJarFields.Patreon -> "patreon_disclaimer_dialog"
                TipJarFields.PayPal -> "paypal_disclaimer_dialog"
                TipJarFields.Paga -> "paga_disclaimer_dialog"
                TipJarFields.Paytm -> "paytm_disclaimer_dialog"
                TipJarFields.PicPay -> "picpay_disclaimer_dialog"
                TipJarFields.Razorpay -> "razorpay_disclaimer_dialog"
                TipJarFields.Strike -> "strike_disclaimer_dialog"
                TipJarFields.Venmo -> "venmo_disclaimer_dialog"
                TipJarFields.Wealthsimple -> "wealthsimple_disclaimer_dialog"
                TipJarFields.KakaoPay -> "kakaopay_disclaimer_dialog"
                // Crypto fields have no disclaimer key; both public methods reach this lookup, so
                // passing either field throws there.
                TipJarFields.Ethereum, TipJarFields.Bitcoin -> throw IllegalArgumentException("$tipJarField does not need a fatigue")
            }
        )
    }

    companion object
}
