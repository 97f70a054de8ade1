/*
 * Hosts the Tip Jar notification sheet in Compose and wires a reaction picker to the view model.
 * Picker callbacks become view model actions. While the sheet is composed, the view model's Tip
 * Jar effects go to the effect handler. On each recomposition, the picker's observed state is
 * passed to the sheet.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.FragmentActivity
import com.twitter.tipjar.implementation.detail.TipJarNotificationSheetViewModel
import kotlinx.coroutines.launch

/**
* A composable host for the Tip Jar notification sheet.
*/
class TipJarNotificationSheetCompose(
tweetReactionPickerFactory: ReactionPickerProvider,
composeDependencies: ComposeDependencies,
private val activity: FragmentActivity,
private val viewModel: TipJarNotificationSheetViewModel,
private val effectHandler: MediaAction,
): ComposeHost(composeDependencies) {

//use the subclass name for the generated reaction picker id
private val reactionPicker = tweetReactionPickerFactory.createReactionPicker(
feedbackFormManagerId = TipJarNotificationSheetCompose::class.simpleName as String,
listener = object : ReactionPickerListener {
// A selection dispatches the chosen reaction first and then Expanded, so the view model gets the
// reaction before the expand.
override fun onGuestUpdated(
manager: ReactionPickerManager,
reactionType: ReactionType,
reacted: Boolean
) {
viewModel.dispatch(ReactionPickerAction.ReactionSelected(reactionType))
viewModel.dispatch(ReactionPickerAction.Expanded)
}

// Removing a reaction dispatches only Expanded, with no reaction.
override fun onGuestRemoved(manager: ReactionPickerManager) {
viewModel.dispatch(ReactionPickerAction.Expanded)
}

override fun onStateChanged(action: PointerGesture) {
// no-op
}
},
reactionRef = null,
supportedReactions = TipJarEmojis.tipJarEmojiMap.map { it.value.from(activity) }
)

@Composable
override fun Content() {
// forward the view model's effects to the effect handler while composed
val scope = rememberCoroutineScope()
// Keyed on viewModel and scope, so if either changes, the subscription is disposed and recreated.
// Each effect is handled in a coroutine launched on the composition scope.
DisposableEffect(viewModel, scope) {
val disposable = viewModel.effects().ofType(TipJarNotificationEffect::class.java)
.subscribeBy(onError = ErrorHandlers.fallback(), onNext = { effect ->
scope.launch { effectHandler.handle(effect) }
})
onDispose { disposable.dispose() }
}

val viewState = rememberObservedState(
reactionPicker,
null
).unwrapReaction()

TipJarNotificationSheet(viewModel, viewState)
}

private fun State<ReactionPickerManager>.unwrapReaction(): ReactionPickerManager {
return value
}
}
