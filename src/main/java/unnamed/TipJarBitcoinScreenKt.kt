/*
 * Renders the tip jar Bitcoin screen as a column of title row, amount section, options toggle and
 * submit button, separated by spacers. Every user action except going back becomes a
 * TipJarBitcoinIntent dispatched to the view model, and the UI reads the model's collected state
 * for the amounts, the toggle mode and the button state.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.twitter.tipjar.TipJarFields
import com.twitter.tipjar.implementation.send.screen.bitcoin.TipJarBitcoinScreenViewModel

@Composable
internal fun TipJarBitcoinScreen(
        backNavigator: BackNavigationHandler,
        args: TipJarArguments,
        modifier: Modifier = Modifier,
         model: TipJarBitcoinScreenViewModel = ObjectUtils.cast<TipJarBitcoinScreenViewModel>(
                 LocalViewModelOwner.current.viewModelStore.getViewModel(
                         ViewModelRequest.ByKey(ViewModelKey(TipJarBitcoinScreenViewModel::class.java, ""))
                 )
         ),
) {

    // Fields come from the recipient's tip jar profile with Strike dropped, so the options toggle
    // appears only when some other non-empty field remains.
    val tipjarFields = TipJarProfile.fromUserIdentifier(args.twitterUser.userId).nonEmptyFields.toMutableSet()
    tipjarFields.remove(TipJarFields.Strike)
    val state by collectState(model)

    Column(modifier = modifier) {

        TitledIconRow(
                input = stringResource(DialogText.tipJarBitcoinTitle),
                supportingText = stringResource(PositiveLabelRes.tipJarBitcoinSubtitle, args.twitterUser.displayName ?: ""),
                onClick = { backNavigator.navigateBack() }
        )
        StandardSpacer()

        TipJarBitcoinAmountSection(
                state = state,
                count = 3,
                onItemClicked = { item ->  model.dispatch(TipJarBitcoinIntent.AmountClicked(item))},
                onCustomAmountClicked = {model.dispatch(TipJarBitcoinIntent.OpenScreen(TipJarBitcoinDestination.CustomAmount))}
        )
        StandardSpacer()

		    MoreToggleRow(
				    isMoreOptions = state.isCurrentModeBitcoin,
				    onClick = { model.dispatch(TipJarBitcoinIntent.OpenScreen(TipJarBitcoinDestination.Providers))},
				    onDismiss = {model.dispatch(TipJarBitcoinIntent.Dismiss)},
				    showOptionsToggle = !tipjarFields.isEmpty(),
		    )
        StandardSpacer()

        val buttonText = stringResource(DialogText.tipJarBitcoinButton)

        // The button's state follows the model's validation flag.
        val btnState = state.isValidated

        TipJarBitcoinButton(
                text = buttonText,
                onClick = { model.dispatch(TipJarBitcoinIntent.ButtonClicked)},
                buttonModifier = Modifier.padding(horizontal = SpacingTokens2.space32Dp),
                btnState = btnState
        )
        StandardSpacer()

    }
}
