/*
 * Emits a root layout node whose children are composed while it measures. Layout keeps one
 * LayoutState across recompositions and passes it to LayoutWithState. LayoutWithState connects
 * that state, the modifier, the measure policy, and the current density, layout direction and
 * sized-layout locals to the node.
 */
package unnamed

@Composable
fun Layout(
    modifier: Modifier = Modifier,
    measurePolicy: SubcomposeMeasureScope.(Constraints) -> SizedContainer,
) {
    val state = remember { LayoutState() }
    LayoutWithState(state, modifier, measurePolicy)
}

@Composable
fun LayoutWithState(
    state: LayoutState,
    modifier: Modifier = Modifier,
    measurePolicy: SubcomposeMeasureScope.(Constraints) -> SizedContainer,
) {
    // Reassigned on every recomposition, so the state always holds the context of the current
    // composition.
    state.compositionContext = rememberCompositionContext()
    // Releases the state's nodes when it leaves the composition.
    DisposableEffect(state) {
        object : DisposableEffectResult {
            override fun dispose() {
                state.disposeNodes()
            }
        }
    }
    val materializedModifier = currentComposer.materialize(modifier)
    val localDensity = LocalDensity.current
    val localLayoutDirection = LocalLayoutDirection.current
    val localSizedLayout = LocalSizedLayout.current
    // Each set in update runs its setter only when the value differs from the one set before.
    ComposeNode<RootNode, Applier<Any>>(
        factory = RootNode.factory,
        update = {
            init(state.rootInitializer)
            set(materializedModifier, DmEventListener.modifierSetter)
            set(measurePolicy, state.measurePolicySetter)
            set(localDensity, DmEventListener.densitySetter)
            set(localLayoutDirection, DmEventListener.layoutDirectionSetter)
            set(localSizedLayout, DmEventListener.sizedLayoutSetter)
        }
    )
}
