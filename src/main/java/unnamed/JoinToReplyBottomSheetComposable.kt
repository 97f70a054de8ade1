/*
 * Renders the join-to-reply bottom sheet: it finds the sheet's view model in the surrounding
 * scope, forwards the model's join-to-reply effects to the effect handler, and draws the sheet.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.twitter.communities.bottomsheet.reply.JoinToReplyBottomSheetViewModel

class JoinToReplyBottomSheetComposable(
    composeTwitterDependencies: ComposeTwitterDependencies,
    private val effectHandler: JoinToReplyEffectHandler
) : BaseComposable(composeTwitterDependencies) {
    @Composable
    public override fun renderPrimary() {
        // The view model is looked up by its class and then cast, so any other type registered
        // under that key would throw ClassCastException.
        val model =
            LookupResults.require(
                WeaverCompositionLocals.localWeaverScope().current.viewModels()
                    .find(ViewModelLookup.Keyed(ViewModelKey(JoinToReplyBottomSheetViewModel::class.java, "")))
            ) as JoinToReplyBottomSheetViewModel
        // Effects of the view model reach the handler for as long as the sheet stays in composition
        val onEffect = JoinToReplyEffectCollector(effectHandler)
        val scope = rememberCoroutineScope()
        // Keying on model and scope restarts the subscription when either changes, and the old one
        // is disposed first.
        DisposableEffect(model, scope, ModelEffectSubscription(model, scope, onEffect))
        JoinToReplySheet(model)
    }
}
