/*
 * Renders the tip jar send sheet and its custom amount screen in Compose. sendSheetContent takes
 * its view model from the weaver registry, forwards the model's effects to the send sheet effect
 * handler and routes back presses to the model, both only while it is composed. It then collects
 * the model's state and draws a handle plus the screen chosen by state.screenType inside a
 * scrolling column, hiding the soft keyboard each time that type changes. customAmountScreen shows
 * a title row, a View-based form built by the weaver factory, and a footer.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import com.twitter.tipjar.implementation.send.TipJarSendSheetViewModel
import com.twitter.tipjar.implementation.send.screen.custom.TipJarBitcoinCustomAmountScreenViewModel

@Composable
fun customAmountScreen(
    weaverFactory: WeaverFactory,
    args: TipJarArguments,
    model: TipJarBitcoinCustomAmountScreenViewModel = requireViewModel(
        LocalWeaverOwner.current.registry.find(
            ViewModelRequest.Keyed(ViewModelKey(TipJarBitcoinCustomAmountScreenViewModel::class.java, ""))
        )
    ) as TipJarBitcoinCustomAmountScreenViewModel
) {
    // A null username formats the body with an empty string; tapping the row asks the model to
    // dismiss the keyboard.
    TitledIconRow(
        title = stringResource(DialogText.customAmountTitle),
        body = stringResource(
            StringIds.customAmountBody,
            args.twitterUser.username ?: ""
        ),
        onClick = { model.dispatch(KeyboardEvent.Dismiss) })

    // The factory runs once when the view is first created; the layout is inflated with no parent,
    // and the view returned by the weaver build is the one that gets hosted.
    AndroidView(
        factory = { context ->
            val inflatedView = LayoutInflater.from(context)
                .inflate(TipJarLayouts.customAmount, null)

            weaverFactory.create(inflatedView).build().view
        },
        modifier = Modifier.fillMax())

    SheetFooter()
}

@Composable
fun sendSheetContent(
    fragment: Fragment?,
    backNavigator: BackNavigationHandler,
    tipJarSendSheetArgs: TipJarArguments,
    tipJarNoteEffectHandler: TipJarDisclaimerEffectHandler,
    tipJarSendSheetEffectHandler: TipJarSendSheetEffectHandler,
    tipJarProvidersListEffectHandler: TipJarProvidersListEffectHandler,
    tipJarDisclaimerDialogDelegate: TipJarDisclaimerDialogDelegate,
    weaverFactory: WeaverFactory,
    modifier: Modifier = Modifier,
    model: TipJarSendSheetViewModel = requireViewModel(
        LocalWeaverOwner.current.registry.find(
            ViewModelRequest.Keyed(ViewModelKey(TipJarSendSheetViewModel::class.java, ""))
        )
    ) as TipJarSendSheetViewModel
) {
    // Forwards the view model's effects to the effect handler while this is in composition
    val effectHandler: suspend (TipJarSendSheetEffect) -> Unit = { effect ->
        tipJarSendSheetEffectHandler.handle(effect)
    }
    // Coroutines launched for effects belong to this scope and are cancelled once this composable
    // leaves composition.
    val scope = rememberCoroutineScope()
    // Keyed on model and scope, so a new model disposes the old subscription before a new one
    // starts.
    DisposableEffect(model, scope) {
        // EffectCallback launches each effect as its own coroutine, so a slow handler does not
        // hold back the next effect and handlers may overlap.
        val subscription = model.effects().ofType(TipJarSendSheetEffect::class.java)
            .subscribeOnScheduler(weaverScheduler(), onNext = EffectCallback(scope, effectHandler))
        EffectDisposable(subscription)
    }

    // While in composition, returning true consumes every back press, so the view model alone
    // decides what back does.
    DisposableEffect(backNavigator, model) {
        val listener = object : BackNavigationHandler.BackListener {
            var target: TipJarSendSheetViewModel? = model
            override fun onBackPressed(): Boolean {
                val current = target ?: return false
                current.dispatch(TipJarSendSheetIntent.BackPressed)
                return true
            }
        }
        backNavigator.register(listener)
        // After disposal the listener finds no target and returns false, leaving the press to
        // other handlers.
        onDispose { listener.target = null }
    }

    // Reading state.screenType below makes a state change recompose into the matching screen.
    val state by collectState(model)

    // Connects this Compose scrolling to the hosting View's nested scrolling.
    Box(
        modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        // animateContentSize animates the height change when one screen replaces another.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .animateContentSize()
        ) {
            SheetHandle()
            // Any other screen type shows only the handle.
            when (state.screenType) {
                ScreenType.Bitcoin -> {
                    TipJarBitcoinScreen(
                        backNavigator = backNavigator,
                        tipJarSendSheetArgs = tipJarSendSheetArgs
                    )
                }
                ScreenType.Providers -> {
                    ProvidersList(
                        tipJarProvidersListEffectHandler = tipJarProvidersListEffectHandler,
                        tipJarDisclaimerDialogDelegate = tipJarDisclaimerDialogDelegate
                    )
                }
                ScreenType.CustomAmount -> {
                    customAmountScreen(
                        weaverFactory = weaverFactory,
                        args = tipJarSendSheetArgs
                    )
                }
                ScreenType.Note -> {
                    TipJarNoteScreen(tipJarNoteEffectHandler = tipJarNoteEffectHandler)
                }
                else -> {}
            }
        }
    }

    // Hides the keyboard whenever the shown screen changes
    LaunchedEffect(state.screenType) {
        // Without a fragment or its view there is no window token, so nothing is hidden.
        val view = fragment?.view ?: return@LaunchedEffect
        val systemService = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        systemService?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
