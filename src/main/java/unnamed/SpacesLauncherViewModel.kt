/*
 * Routes Loading and Idle effects to the launcher and stores each rendered state. The launcher is
 * requested from the lazy provider again on every effect.
 */
package unnamed

class SpacesLauncherViewModel(private val launcherLazy: LazyLoadingProvider<SpacesLauncher>) : ViewDelegate<SpacesLauncherViewState, FontState, LoadState2> {

    private val stateStore = build<SpacesLauncherViewState> {   }

    override fun handleEffect(effect: LoadState2) {
        when (effect) {
            is LoadState2.Loading -> launcherLazy.get().showLoading()
            is LoadState2.Idle -> launcherLazy.get().showIdle()
        }.exhaustive
    }

    override fun renderState(state: SpacesLauncherViewState) {
        stateStore.update(state)
    }
}
