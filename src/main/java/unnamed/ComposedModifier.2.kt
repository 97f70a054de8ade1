/*
 * Defers modifiers built by composable factories: composed appends a ComposedModifier, and
 * materialize, given the current Composer, swaps each one for its factory's output inside one
 * replaceable group.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

fun Modifier2.composed(
    inspectorInfo: InspectorInfo.() -> Unit = noOpInspector,
    factory: @Composable Modifier2.() -> Modifier2
): Modifier2 = this.then(ComposedModifier(inspectorInfo, factory))

/**
 * Replaces every [ComposedModifier] in [modifier] with the modifier its factory produces.
 */
fun Composer.materialize(modifier: Modifier2): Modifier2 {
    // Chains with no composed element return unchanged and open no group.
    if (!modifier.any { it is ComposedModifier }) return modifier
    startReplaceableGroup(1219399079)
    val result = modifier.foldIn<Modifier2>(Modifier2) { acc, element ->
        val activeElement = if (element is ComposedModifier) {
            @Suppress("UNCHECKED_CAST")
            val factory = element.factory as Modifier2.(Composer, Int) -> Modifier2
            // Recurses, since a factory's result may itself hold composed modifiers.
            materialize(factory(Modifier2, this, 0))
        } else {
            element
        }
        acc.then(activeElement)
    }
    endReplaceableGroup()
    return result
}
