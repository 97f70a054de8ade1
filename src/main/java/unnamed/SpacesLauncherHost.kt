/*
 * Exposes a SpacesLauncher, plus a factory whose createSheet builds a view-delegate binder around
 * a SpacesLauncherViewModel made from the lazy launcher provider.
 */
package unnamed

import androidx.fragment.app.FragmentManager

interface SpacesLauncherHost : ComposeDependencyB {

    val spacesLauncherConfig: SpacesLauncher

    interface Factory {
        fun createSheet(
            fragmentManager: FragmentManager,
            spacesLauncherLazy: LazyLoadingProvider<SpacesLauncher>
        ) = createViewDelegateBinder { SpacesLauncherViewModel(spacesLauncherLazy) }
    }
}
