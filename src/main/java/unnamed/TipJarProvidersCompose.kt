/*
 * Renders the tip jar provider list in Compose. ProvidersList takes its view model from the local
 * store and passes each TipJarProvidersEvent effect to the effect handler on a coroutine. It then
 * draws a header and one ProviderItem per provider from the collected state. Clicking a
 * ProviderItem either reports ProviderClicked at once or sets a local flag. ProviderItemDisclaimer
 * reacts to that flag by clearing it and opening the disclaimer dialog, and the click is reported
 * only when the dialog's stream emits.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.twitter.tipjar.TipJarFields
import com.twitter.tipjar.implementation.send.screen.providers.TipJarProvidersScreenViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch

/**
 * Draws no UI and only drives the dialog side effect from isDisclaimerShown.
 */
@Composable
fun ProviderItemDisclaimer(
    item: TipJarProviderItem,
    isDisclaimerShown: Boolean,
    tipJarDisclaimerDialogDelegate: TipJarDisclaimerDialogDelegate,
    onDialogShown: () -> Unit,
    onItemClicked: () -> Unit,
) {
    // Dialog subscriptions live until the item leaves composition, not until the flag changes.
    val dialogSubscriptions = remember { CompositeDisposable() }
    // Disposing when the item leaves composition stops any pending dialog stream, so onItemClicked
    // no longer fires for an item that is gone.
    DisposableEffect(Unit) {
        onDispose {
            dialogSubscriptions.dispose()
        }
    }

    // Keyed on the flag. When it is true, showDialog runs once and onDialogShown resets the flag,
    // which reruns this effect down the null branch. The next click can then flip the key to true
    // again and open a new dialog.
    DisposableEffect(isDisclaimerShown) {
        val subscription = if (isDisclaimerShown) {
            onDialogShown()
            tipJarDisclaimerDialogDelegate.showDialog(item.tipJarField).subscribe { onItemClicked() }
        } else {
            null
        }

        subscription?.let { dialogSubscriptions.add(it) }

        // Runs when the flag changes or the item leaves composition; any dialog subscription made
        // here is held by dialogSubscriptions and disposed when the item leaves composition.
        onDispose {
        }
    }
}

@Composable
fun ProviderItem(
    item: TipJarProviderItem,
    tipJarDisclaimerDialogDelegate: TipJarDisclaimerDialogDelegate,
    modifier: Modifier = Modifier,
    onItemClicked: () -> Unit
) {
    // Set to true by a click and reset to false through the onDialogShown callback as soon as the
    // dialog is requested.
    var isDisclaimerShown by remember { mutableStateOf(false) }
    Box(
        modifier = modifier.clickable(
            interactionSource = MutableInteractionSource(),
            indication = LocalIndication.current,
            onClick = {
                // Bitcoin and Ethereum go straight through; other providers show the disclaimer first
                if (item.tipJarField == TipJarFields.Bitcoin || item.tipJarField == TipJarFields.Ethereum) {
                    onItemClicked()
                } else {
                    // Recomposition with the flag set makes ProviderItemDisclaimer open the
                    // dialog; onItemClicked runs later, and only if the dialog stream emits.
                    isDisclaimerShown = true
                }
            }
        )
    ) {
        ProviderItemRow(item = item)
    }
    ProviderItemDisclaimer(
        item = item,
        isDisclaimerShown = isDisclaimerShown,
        tipJarDisclaimerDialogDelegate = tipJarDisclaimerDialogDelegate,
        onDialogShown = { isDisclaimerShown = false },
        onItemClicked = onItemClicked
    )
}

@Composable
fun ProviderItemRow(item: TipJarProviderItem, modifier: Modifier = Modifier) {
    // The passed modifier applies to the icon, not to the row itself
    Row(
        modifier = Modifier
            .padding(horizontal = SpacingTokens2.space20Dp, vertical = SpacingTokens2.space4Dp)
            .fillMaxWidth()
    ) {
        // The provider name is used as both the icon's content description and the visible label.
        Image(
            painter = painterResource(item.iconRes),
            contentDescription = stringResource(item.nameRes),
            modifier = modifier
                .padding(
                    PaddingValues(
                        start = SpacingTokens2.space4Dp,
                        top = SpacingTokens2.iconVerticalPadding,
                        end = SpacingTokens2.iconEndPadding,
                        bottom = SpacingTokens2.iconVerticalPadding
                    )
                )
                .size(24.dp)
                .align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(ComposeStyles.colors.textPrimary)
        )
        Text(
            text = stringResource(item.nameRes),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = ComposeStyles.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = ComposeStyles.typography.body
        )
    }
}

/**
 * By default the model is looked up by its class in LocalViewModelProvider's store and then cast;
 * a caller can also pass one in.
 */
@Composable
fun ProvidersList(
    tipJarProvidersListEffectHandler: TipJarProvidersListEffectHandler,
    tipJarDisclaimerDialogDelegate: TipJarDisclaimerDialogDelegate,
    modifier: Modifier = Modifier,
    model: TipJarProvidersScreenViewModel = cast(
        LocalViewModelProvider.current.store.get(
            ViewModelStoreKey.Keyed(
                ViewModelKey(
                    TipJarProvidersScreenViewModel::class.java,
                    ""
                )
            )
        )
    )
) {
    val coroutineScope = rememberCoroutineScope()

    // Because the effect is keyed on model and scope, a change to either disposes the old
    // subscription and subscribes again.
    DisposableEffect(
        model,
        coroutineScope
    ) {
        // Only TipJarProvidersEvent effects get through, and errors go to errorHandler(). Each
        // event is processed on its own coroutine in the remembered scope, which is cancelled when
        // ProvidersList leaves composition.
        val subscription = model.effects
            .ofType(TipJarProvidersEvent::class.java)
            .subscribeBy(onError = errorHandler()) { event ->
                coroutineScope.launch {
                    tipJarProvidersListEffectHandler.processEffect(event)
                }
            }
        onDispose {
            subscription.dispose()
        }
    }

    val state by collectState(model)

    Column(
        modifier = modifier,
    ) {
        ListHeader(
            title = stringResource(TipJarStrings.providersTitle),
            onClick = if (state.isHeaderClickable) {
                { model.handle(TipJarProvidersAction.HeaderClicked) }
            } else {
                null
            }
        )
        HeaderDivider()

        // Providers appear in state order, and a click reports ProviderClicked with that provider
        // to the model.
        state.providers.forEach { item ->
            ProviderItem(
                item = item,
                tipJarDisclaimerDialogDelegate = tipJarDisclaimerDialogDelegate,
                onItemClicked = { model.handle(TipJarProvidersAction.ProviderClicked(item)) }
            )
        }
    }
}
