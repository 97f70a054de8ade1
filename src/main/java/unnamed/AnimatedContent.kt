/*
 * Crossfades between contents keyed by a target state. Each distinct state gets its own item, and
 * every item's alpha is driven by one shared Transition: 1 for the current target and 0 for all
 * others. When the target changes, the item list is rebuilt to hold both the old and new states,
 * and once the transition settles the stale items are dropped. All items draw stacked in one Box,
 * each wrapped in key() so its composition survives the list being rebuilt.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

@Composable
fun <T> AnimatedContent(
    targetState: T,
    modifier: Modifier = Modifier,
    transitionSpec: FiniteAnimationSpec<Float> = tween(),
    content: @Composable (T) -> Unit
) {
    // Kept across recompositions; holds one item for each state that is still visible or fading.
    val animationContentItems = remember { mutableStateListOf<CrossfadeAnimationItem<T>>() }
    val targetStateHolder = remember { MutableTransitionState(targetState) }
    // This is read before the assignment below, so it is true only on the first composition that
    // sees a new target.
    val isStartingTransition = targetState != targetStateHolder.targetState
    targetStateHolder.targetState = targetState
    val transition = updateTransition(targetStateHolder, label = null)
    // The empty check covers the first composition, when no item exists yet for the initial state.
    if (isStartingTransition || animationContentItems.isEmpty()) {
        // Keeps states that are still fading. For example, switching from A to B while C is fading
        // gives [C, A, B]. B is appended only if it is absent, so keys never repeat.
        val newStatesToAnimate = animationContentItems.map { it.key }.toMutableList()
        if (!newStatesToAnimate.contains(targetState)) {
            newStatesToAnimate.add(targetState)
        }

        // Items are recreated so that each lambda captures the current transition and
        // transitionSpec.
        animationContentItems.clear()
        newStatesToAnimate.forEach { key ->
            animationContentItems.add(
                CrossfadeAnimationItem(key) {
                    // Each item animates its own float from the shared transition. Only the state
                    // equal to this key maps to 1f, so the target fades in while the others fade
                    // out.
                    val alpha by transition.animateFloat(
                        transitionSpec = { transitionSpec },
                        label = "FloatAnimation"
                    ) { state -> if (state == key) 1f else 0f }
                    // graphicsLayer reads alpha in the draw phase, so alpha changes redraw the
                    // item without recomposing the content.
                    Box(modifier = Modifier.graphicsLayer { this.alpha = alpha }) {
                        content(key)
                    }
                }
            )
        }
    } else if (targetStateHolder.currentState == targetStateHolder.targetState) {
        // Transition finished so we strip the previous state out of the list
        animationContentItems.removeAll { it.key != targetStateHolder.targetState }
    }
    // Later items draw on top of earlier ones. key(item.key) ties each composition to its state,
    // so content state is kept when the list is rebuilt.
    Box(modifier) {
        animationContentItems.forEach { item ->
            key(item.key) {
                item.content()
            }
        }
    }
}
