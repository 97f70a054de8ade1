/*
 * Renders a screen that shows a string either as a QR code or as plain text, with a link below it.
 * The model's state is collected and read on each composition, and dismiss and link clicks go out
 * as ShowCodeEvent values through textViewBinder. NavigationEvent effects come back through an Rx
 * subscription and are passed to navigationEffectHandler on the composition's coroutine scope.
 * showQrCode encodes the string with ZXing and paints each dark module as a black square on a
 * white canvas, leaving a margin of quietZone modules on every side.
 */
package unnamed

import android.util.Log
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import com.twitter.aeromod.onboarding.core.showcode.ShowCodeViewModel
import com.twitter.aeromod.onboarding.core.showcode.di.ShowCodeComposableObjectGraph
import io.reactivex.rxkotlin.subscribeBy

@Composable
fun showCodeScreen(
    model: ShowCodeViewModel = CastUtils.cast(
        LocalViewModelHost.current.getViewModelStore()
            .get(ViewModelRequest.ByKey(ViewModelKey(ShowCodeViewModel::class.java, "")))
    ),
    backButtonController: BackButtonController =
        CastUtils.cast<ShowCodeComposableObjectGraph>(ComposeGraphProvider.getComposableObjectGraph()).getDisplayModel(),
    textViewBinder: TextViewBinder =
        CastUtils.cast<ShowCodeComposableObjectGraph>(ComposeGraphProvider.getComposableObjectGraph()).getRichTextProcessorHelper(),
    navigationEffectHandler: NavigationEffectHandler =
        CastUtils.cast<ShowCodeComposableObjectGraph>(ComposeGraphProvider.getComposableObjectGraph()).getNavigationState(),
    modifier: Modifier = Modifier
) {
    // Every use below reads stateHolder.value again, so each branch works from the current view
    // state.
    val stateHolder = model.collectAsState()

    // This scope belongs to the composition, so coroutines that EffectCollector launches are
    // cancelled once the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Wraps handle in a suspend lambda so that EffectCollector can call it inside a coroutine.
    val effectHandler: suspend (NavigationEvent) -> Unit = { navigationEffectHandler.handle(it) }
    // Delivers the view model's effects to the handler for as long as the screen is composed.
    DisposableEffect(model, scope) {
        // ofType drops any effect that is not a NavigationEvent. The effect is keyed on model and
        // scope, so a change to either rebuilds the subscription.
        EffectDisposable(
            model.observeEffects().ofType(NavigationEvent::class.java).subscribeBy(
                onError = getDefaultOnErrorHandler(),
                onNext = EffectCollector(scope, effectHandler)
            )
        )
    }

    // The icon id from the state is mapped through backButtonController, and the trailing lambda
    // supplies the body content.
    ShowCodeLayout(
        iconResource = backButtonController.getIconResource(stateHolder.value.viewState.iconId),
        onDismiss = { textViewBinder.send(ShowCodeEvent.Dismiss) },
        onUiLink = {
            textViewBinder.send(
                ShowCodeEvent.UiLinkClicked(
                    it
                )
            )
        },
        viewState = stateHolder.value.viewState,
        textViewBinder = textViewBinder,
        modifier = modifier,
    ) {
        // For the QR type the title is encoded rather than displayed. Every other type shows the
        // title as text.
        if (stateHolder.value.viewState.type == CodeType.QR) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The width is fixed at 200.dp, and the aspectRatio set inside showQrCode makes
                // the code square.
                showQrCode(
                    stateHolder.value.viewState.title,
                    modifier = Modifier
                        .padding(
                            top = SpacingTokens.space36Dp,
                            bottom = SpacingTokens.space16Dp
                        )
                        .width(200.dp),
                )
                LinkText(
                    linkText = stateHolder.value.viewState.linkText,
                    textViewBinder = textViewBinder,
                )
            }
        } else {
            val text = stateHolder.value.viewState.title
            Text(
                text = text,
                modifier = Modifier.padding(
                    vertical = SpacingTokens.space16Dp
                ),
                color = ComposeStyles.colors.primaryText,
                style = ComposeStyles.typography.body
            )
            // Both branches end with the same link, so the link is shown whatever the code type.
            LinkText(
                linkText = stateHolder.value.viewState.linkText,
                textViewBinder = textViewBinder,
            )
        }
    }
}

/**
 * quietZone is the blank border, counted in modules, on each side. With the default of 2, four
 * extra module widths are added across.
 */
@Composable
fun showQrCode(
    code: String,
    quietZone: Int = 2,
    modifier: Modifier = Modifier
) {
    // Level H gives the most error recovery but needs more modules for a given string. The hint
    // sets UTF-8 as the character set.
    val qr = try {
        Encoder.encode(
            code, ErrorCorrectionLevel.H,
            mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
        ).matrix
    } catch (e: WriterException) {
        Log.e("OcfQrCode", "Error encoding QR code: $code", e)
        // On an encoding failure the composable returns before Canvas, so nothing is drawn for the
        // code.
        return
    }
    Canvas(modifier = modifier.aspectRatio(1f).background(Color.White)) {
        // Canvas size divided by modules plus both margins. Example: a 200-unit canvas with a
        // 25-module matrix and quietZone 2 gives 200/29, about 6.9 units per module.
        val modSize =
            Size(
                size.width / (qr.width + (quietZone * 2)),
                size.height / (qr.height + (quietZone * 2))
            )
        // The array is indexed by row, then column. Any cell above zero counts as dark, and zero
        // or negative cells stay white.
        qr.array.forEachIndexed { row_num, row_array ->
            row_array.forEachIndexed { col_num, col_elem ->
                if (col_elem > 0) {
                    // Offsetting by quietZone places the first dark module 2 × 6.9 ≈ 13.8 units in
                    // from the edge in the example above.
                    drawRect(
                        Color.Black,
                        topLeft = Offset((col_num + quietZone) * modSize.width, (row_num + quietZone) * modSize.height),
                        size = modSize
                    )
                }
            }
        }
    }
}
