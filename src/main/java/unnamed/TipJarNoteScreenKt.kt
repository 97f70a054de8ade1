/*
 * Renders a tip note screen as a column with a header showing the formatted amount, a note input,
 * a copy row and a continue button, each of which dispatches an intent to the view model. Effects
 * travel the other way: the view model's effect stream is subscribed while the screen is composed,
 * and each effect is passed to the effect handler.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.twitter.tipjar.implementation.send.screen.note.TipJarNoteScreenViewModel
import io.reactivex.rxkotlin.subscribeBy
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.launch

@Composable
fun TipJarNoteScreen(
    effectHandler: TipJarDisclaimerEffectHandler,
    modifier: Modifier = Modifier,
    model: TipJarNoteScreenViewModel = requireViewModel(
        LocalViewModelContext.current.viewModelStore()
            .get(ViewModelLookup.ByKey(ViewModelKey(TipJarNoteScreenViewModel::class.java, "")))
    ) as TipJarNoteScreenViewModel,
) {
    // Forward every effect emitted by the view model to the effect handler
    val onEffect: suspend (TipJarNoteEffect) -> Unit = { effect -> effectHandler.handle(effect) }
    val coroutineScope = rememberCoroutineScope()
    // Keyed on the model and the scope, so a change to either disposes the old subscription before
    // subscribing again, which avoids delivering each effect twice.
    DisposableEffect(model, coroutineScope) {
        // Because handle is a suspend function, each effect of this type is launched on the
        // composition's scope rather than handled inside the Rx callback.
        val disposable = model.effects().ofType(TipJarNoteEffect::class.java)
            .subscribeBy(
                onError = defaultOnErrorHandler(),
                onNext = { effect -> coroutineScope.launch { onEffect(effect) } },
            )
        onDispose { disposable.dispose() }
    }

    val state by collectViewState(model)
    val context = LocalContext.current
    // Recomputed only when the amount changes. For example, 5.0 % 1 is 0.0 and formats as "5",
    // while 5.5 uses "0.00" and formats as "5.50". Locale.US keeps the decimal point the same
    // whatever the device locale.
    val tipAmountText: String = remember(state.tipAmount) {
        context.getString(
            R.string.tip_jar_amount_format,
            // Whole amounts are shown without decimals
            DecimalFormat(
                if (state.tipAmount % 1 == 0.0) "0" else "0.00",
                DecimalFormatSymbols.getInstance(Locale.US)
            ).format(state.tipAmount)
        )
    }

    Column(modifier = modifier) {
        TipJarNoteHeader(
            tipAmountText,
            stringResource(R.string.tip_jar_note_title),
            { model.dispatch(TipJarNoteIntent.AmountClicked) }
        )
        TipJarNoteInput(
            state.note,
            state.maxNoteLength,
            { note -> model.dispatch(TipJarNoteIntent.NoteChanged(note)) }
        )
        TipJarCopyRow({
            model.dispatch(TipJarNoteIntent.ActionClicked(TipJarAction.COPY, state.paymentDetails))
        })
        DefaultSpacer()
        // Continue sends the payment details from the current state along with the intent.
        TipJarButton(
            stringResource(R.string.tip_jar_continue),
            { model.dispatch(TipJarNoteIntent.ContinueClicked(state.paymentDetails)) },
            Modifier.padding(start = Dimensions.horizontalPadding, end = Dimensions.horizontalPadding)
        )
        DefaultSpacer()
    }
}
