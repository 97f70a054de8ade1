/*
 * Drives the screen for editing one tip jar handle. It sets up the toolbar and input for the field
 * type in args, filters typed characters and shows a formatted preview as the user types.
 * intents() merges user actions into InputDialogEvents. render() passes state through a StateStore
 * that fills the input from the profile, and effect() either closes the screen or shows an error.
 * A null args.type finishes the activity at construction and sets up no listeners.
 */
package unnamed

import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.twitter.tipjar.TipJarFields
import com.twitter.tipjar.edit.TipJarEditActivityArgs
import com.twitter.ui.components.text.legacy.TypefacesTextView
import com.twitter.ui.widget.TwitterEditText
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable

class TipJarEditViewDelegate(
    rootView: View,
    private val activity: ActivityBase,
    private val args: TipJarEditActivityArgs,
    releaseCompletable: ReleaseCompletable,
    mainHandler: Handler,
) : MviView<EditTipJarViewState, InputDialogEvent, ValidationResult> {
    private val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    private val handleInput: TwitterEditText = rootView.findViewById(R.id.input_handle)
    private val previewView: TypefacesTextView = rootView.findViewById(R.id.text_preview)
    private val infoView: TypefacesTextView = rootView.findViewById(R.id.text_info)
    /**
     * Decides per current user, through shouldShow and onShown, whether the Strike tipping dialog
     * may appear.
     */
    private val nuxFatigue = OneOffPref.newOneOffInstance("crypto_tipping_nux_fatigue", UserIdentifier.current)

    private val stateStore: StateStore<EditTipJarViewState> = watch {
        // Keyed on the profile. The block writes the stored value for the type into the input and
        // picks the info text, using the default text for every type except Paytm, KakaoPay and
        // Bitcoin.
        distinct(EditTipJarViewState::profile) {
            val type = args.type ?: return@distinct
            handleInput.setText(profile.valueFor(type))
            when(type) {
                TipJarFields.Paytm -> infoView.setText(DialogText.tip_jar_info_paytm)
                TipJarFields.KakaoPay -> infoView.setText(DialogText.tip_jar_info_kakao_pay)
                TipJarFields.Bitcoin -> infoView.setText(DialogText.tip_jar_info_bitcoin)
                else -> infoView.setText(DialogText.tip_jar_info_default)
            }
        }
    }

    init {
        val type = args.type
        // Without a field type there is nothing to edit, so the activity is finished and no views
        // are configured.
        if (type == null) {
            activity.finish()
        } else {
            toolbar.setNavigationIcon(ActionStringIds.navigation_icon)
            toolbar.inflateMenu(TipJarMenus.edit_menu)
            toolbar.setTitle(type.titleResource)
            type.inputTitleAndHint.let { (title, hint) ->
                handleInput.setLabelText(title)
                handleInput.setHint(hint)
            }
            setupInputFilters(type)
            handleInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {}

                // Each edit clears any shown error and rebuilds the preview from the full new
                // text.
                override fun afterTextChanged(editable: Editable?) {
                    handleInput.clearError()
                    previewView.text = formatInput(type, editable.toString())
                }
            })
            val disposable = activity.lifecycleEvents().onResume().subscribe {
                maybeShowNux(mainHandler, it)
            }
            // Ties the resume subscription to the delegate's release so it stops when the delegate
            // is released.
            releaseCompletable.onRelease { disposable.dispose() }
        }
    }

    private fun backPressAction(u: Unit) = InputDialogEvent.DismissedEvent

    /**
     * Any menu item click yields a save event with the current input text.
     */
    private fun navigationClickAction(m: MenuItem) = InputDialogEvent.SaveClickedEvent(handleInput.text.toString())

    /**
     * A text change also produces SaveClickedEvent with the whole current text, not a separate
     * change event.
     */
    private fun textChangeAction(e: y520): InputDialogEvent {
        return InputDialogEvent.SaveClickedEvent(handleInput.text.toString())
    }

    private fun maybeShowNux(mainHandler: Handler, e: NoValue) {
        if (args.type == TipJarFields.Strike && nuxFatigue.shouldShow()) {
            // The dialog is posted one second later, but onShown is recorded at once. The fatigue
            // therefore counts even if the activity finishes before the dialog appears.
            mainHandler.postDelayed({ showNux() }, 1000)
            nuxFatigue.onShown()
        }
    }

    private fun showNux() {
        // The delayed post can run after the screen started finishing; the dialog is skipped in
        // that case.
        if (!activity.isFinishing) {
            TippingDialogFragment().showIn(activity)
        }
    }

    /**
     * Follows the InputFilter contract. Returning null accepts the inserted range unchanged, and
     * returned text replaces it with the rejected characters removed. Example: with allowed "abc",
     * inserting "a!b" builds "ab" and returns that as the replacement.
     */
    private fun filterChars(
        exemption: (Char, Int, Int, String) -> Boolean,
        allowedChars: String, cs: CharSequence, start: Int,
        end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val builder = StringBuilder(end - start)
        var allCharactersValid = true
        var i = start

        while (i < end) {
            val char = cs[i]
            if (exemption(char, i, dstart, dest.toString()) || char in allowedChars) {
                builder.append(char)
            } else {
                allCharactersValid = false
            }

            ++i
        }

        return if (allCharactersValid) {
            null
        } else if (cs is Spanned) {
            val sp = SpannableString(builder)
            // Keeps the spans of a Spanned source on the filtered text.
            TextUtils.copySpansFrom(cs, start, builder.length, null, sp, 0)
            sp
        } else {
            builder
        }
    }

    private fun addCharFilter(
        text: TwitterEditText,
        s: String,
        filter: (Char, Int, Int, String) -> Boolean = { _, _, _, _ -> false },
    ) {
        // Appends to the field's existing filters rather than replacing them.
        text.filters += InputFilter { cs, start, end, dest, dstart, dend ->
            filterChars(filter, s, cs, start, end, dest, dstart, dend)
        }
    }

    // Lets one of the given symbols through as the first character of an empty-prefixed field
    // when the text does not already hold any of them.
    private fun createCharFilter(exclusions: Set<Char>): (Char, Int, Int, String) -> Boolean = { char, index, dstart, dest ->
        index == 0 && dstart == 0 && char in exclusions && exclusions.none { dest.contains(it) }
    }

    /**
     * Types not listed here get no character filter.
     */
    private fun setupInputFilters(type: TipJarFields) {
        when (type) {
            TipJarFields.PayPal,
            TipJarFields.Patreon,
            TipJarFields.Venmo -> addCharFilter(handleInput, TipJarHandleValidator.allowedChars(type))
            // For CashApp, with dest "abc" and no symbol in it, inserting "$" or "£" at position 0
            // passes the exemption. A second symbol is rejected unless allowedChars holds it.
            TipJarFields.CashApp -> addCharFilter(handleInput, TipJarHandleValidator.allowedChars(type), createCharFilter(setOf('$', '£')))
            TipJarFields.Chipper -> addCharFilter(handleInput, TipJarHandleValidator.allowedChars(type), createCharFilter(setOf('$')))
            else -> {}
        }
    }

    private fun formatInput(type: TipJarFields, s: String): String {
        val previewRes = type.preview
        var input = s
        // Input is normalized when the type has no preview template, and also for Wealthsimple and
        // Paytm. Empty text then previews as "", a template wraps the input through getString, and
        // otherwise the text is shown as is.
        if (previewRes == null || type == TipJarFields.Wealthsimple || type == TipJarFields.Paytm) {
            input = TipJarHandleValidator.normalize(type, input)
        }
        return if (input.isEmpty()) {
            ""
        } else if (previewRes != null) {
            previewView.context.getString(previewRes, input)
        } else {
            input
        }
    }

    override fun intents(): Observable<InputDialogEvent> {
        // Text changes and clicks map to save events with the current text; u1y.b events map to
        // DismissedEvent.
        return Observable.mergeArray(
            n1y.b(handleInput) { true }.map(::textChangeAction),
            u1y.a(toolbar).map(::navigationClickAction),
            u1y.b(toolbar).map(::backPressAction),
        )
    }

    override fun effect(effect: ValidationResult) {
        // Only Valid and InvalidInput are handled, and other results do nothing. Valid closes the
        // screen, and InvalidInput shows the address error or the handle error depending on
        // isAddress.
        when {
            effect == ValidationResult.Valid -> activity.finish()
            effect is ValidationResult.InvalidInput -> {
                if (effect.isAddress) {
                    handleInput.setError(DialogText.tip_jar_error_invalid_address)
                } else {
                    handleInput.setError(DialogText.tip_jar_error_invalid_handle)
                }
            }
        }
    }

    override fun render(state: EditTipJarViewState) {
        stateStore.render(state)
    }

    interface TipJarEditViewFactory {
        fun create(rootView: View): TipJarEditViewDelegate
    }

    companion object
}
