/*
 * Holds one composition local for the graph host; providers install a value through
 * objectGraphLocalValue, and composables read it back with objectGraph.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Gives composables access to the [GraphHost] of the enclosing DI host.
 */
object ObjectGraphHolder {
    /**
     * With no provider above, the default factory throws this error on first read, so reading
     * outside a provider fails instead of returning null.
     */
    private val objectGraphLocal: ProvidableCompositionLocal<GraphHost> = staticCompositionLocalOf {
        error("Unable to find HasObjectGraphs. This Composable needs to run in a TfA DI host (InjectedFragment/InjectedFragmentActivity/etc).")
    }

    @JvmStatic
    @Composable
    @ReadOnlyComposable
    fun objectGraph(): GraphHost {
        return objectGraphLocal.current
    }

    @JvmStatic
    val objectGraphLocalValue: ProvidableCompositionLocal<GraphHost> get() = objectGraphLocal
}
