/*
 * Renders a sheet with an error title and description from a view model, and a button that asks
 * the view model to retry. The view model is looked up through the local view-model host. Its
 * title and description ids are collected as state. Its effects are forwarded to the injected
 * effect handler while the composable stays composed.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.twitter.narrowcast.participation.NarrowcastErrorBottomSheetViewModel
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch

class NarrowcastErrorSheet(
    composeTwitterDependencies: ComposeDependencies,
    private val effectHandler: EffectHandler
) : TwoSlotComposable(composeTwitterDependencies) {

    @Composable
    override fun renderPrimary() {
        // The lookup result goes through requireViewModel and is then cast, so a stored instance
        // of another type would throw ClassCastException.
        val viewModel = requireViewModel(
            LocalViewModelHost.current.viewModels().get(
                ViewModelKey.Typed(ViewModelIdentifier(NarrowcastErrorBottomSheetViewModel::class.java, ""))
            )
        ) as NarrowcastErrorBottomSheetViewModel
        val titleId by viewModel.collectProperty(NarrowcastErrorViewState::titleId)
        val descriptionId by viewModel.collectProperty(NarrowcastErrorViewState::descriptionId)

        // Forwards effects emitted by the view model to the effect handler while composed
        val onEffect: suspend (NarrowcastErrorEffect) -> Unit = { effect -> effectHandler.handle(effect) }
        val scope = rememberCoroutineScope()
        // Keyed on the view model and scope, so a new view model disposes the old subscription and
        // subscribes again; without onDispose the subscription would outlive the composition.
        DisposableEffect(viewModel, scope) {
            val disposable = viewModel.effects()
                .ofType(NarrowcastErrorEffect::class.java)
                .subscribeBy(
                    onError = effectErrorHandler(),
                    onNext = { effect -> scope.launch { onEffect(effect) } }
                )
            onDispose { disposable.dispose() }
        }

        Surface {
            val updatedColumnModifier = Modifier.fillMaxWidth()
                .padding(SheetDimensions.contentPadding)

            Column(updatedColumnModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                ResourceLabel(titleId)
                ResourceCaption(descriptionId)
                ActionButton { viewModel.retry() }
            }
        }
    }
}
