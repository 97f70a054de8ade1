/*
 * Provides focus-property scopes for focus modifiers. These are a shared default whose canFocus is
 * true, a helper that copies and then applies a scope, and a composed modifier that always reads
 * the latest scope lambda. A final switch activates or deactivates a focus node according to
 * canFocus.
 */
package unnamed

/**
 * A single shared instance returned by getDefaultProperties, and through it by the local's default
 * provider.
 */
private val DefaultFocusProperties: FocusPropertiesScope = FocusProperties(true)

private val DefaultPropertiesLocal: DefaultFactoryState<FocusPropertiesScope> = defaultProvider { getDefaultProperties() }

fun FocusPropertiesScope.focusProperties(scope: FocusPropertiesScope.() -> Unit): FocusPropertiesScope =
    copyAndApply(this, scope)

/**
 * Only canFocus is copied into a fresh FocusProperties before scope runs, so the properties passed
 * in stay unchanged.
 */
private fun copyAndApply(properties: FocusPropertiesScope, scope: FocusPropertiesScope.() -> Unit): FocusPropertiesScope {
    val copy = FocusProperties(properties.canFocus)
    scope.invoke(copy)
    return copy
}

fun Modifier2.composedFocusProperties(scope: FocusPropertiesScope.() -> Unit): Modifier2 {
    // Inspector metadata is only attached when debug inspection is enabled
    val inspectorInfo: (InspectorInfo) -> Unit = if (isDebugInspectorInfoEnabled()) {
        { info: InspectorInfo ->
            info.setName("focusProperties")
            info.getProperties().set("scope", scope)
        }
    } else {
        getNoInspectorInfo()
    }
    return composed(this, inspectorInfo) { composedModifier: Modifier2, composer: Composer, changed: Int ->
        composer.startReplaceableGroup(-1671883957)
        // Keeps the newest scope lambda across recompositions without rebuilding the cached
        // modifier.
        val scopeState = rememberUpdatedState(scope, composer, 0)
        composer.startReplaceableGroup(-3687241)
        // The modifier is created once and kept across recompositions
        var cached = composer.rememberedValue()
        if (cached === Composer.Companion.getEmpty()) {
            // The modifier reads scopeState.value each time it runs, so a scope passed in a later
            // recomposition takes effect without a new modifier.
            cached = FocusPropertiesModifier { scopeState.value.invoke(this) }
            composer.updateRememberedValue(cached)
        }
        composer.endReplaceableGroup()
        val modifier = cached as FocusPropertiesModifier
        composer.endReplaceableGroup()
        modifier
    }
}

fun getDefaultProperties(): FocusPropertiesScope {
    return DefaultFocusProperties
}

fun getDefaultPropertiesLocal(): DefaultFactoryState<FocusPropertiesScope> {
    return DefaultPropertiesLocal
}

/**
 * canFocus true activates the node and false deactivates it, so each call settles the node's state
 * either way.
 */
fun FocusModifierNode.applyFocusProperties(properties: FocusPropertiesScope) {
    if (properties.canFocus) {
        activateNode(this)
    } else {
        deactivateNode(this)
    }
}
