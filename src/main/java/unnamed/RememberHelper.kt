package unnamed

import androidx.compose.runtime.Composable

/**
 * Creates a [RememberedValue] that persists across recompositions.
 */
@Composable
fun remember(): RememberedValue {
    // With no keys, one instance is kept until this call leaves the composition.
    return androidx.compose.runtime.remember { RememberedValue() }
}
