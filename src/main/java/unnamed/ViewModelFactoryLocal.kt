package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The view-model stores of the enclosing host, provided to composables by provideDependencies.
 */
object ViewModelFactoryLocal {
    val viewModelFactoryLocal: ProvidableCompositionLocal<StoreProvider> = staticCompositionLocalOf {
        error("No view model factory provided. This Composable needs to run inside provideDependencies.")
    }

    /** The host's factory, as the local holds it. */
    fun wrap(factory: StoreProvider): StoreProvider = factory
}
