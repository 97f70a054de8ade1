/*
 * Builds a SpacesLauncher by passing the host activity and release action straight to the supplied
 * factory.
 */
package unnamed

interface SpacesLauncherProvider {
    fun createSpacesLauncher(
            baseFragmentActivity: HostActivity,
            releaseCompletable: CompletableAction,
            spacesLauncherFactory: SpacesLauncher.Factory
    ): SpacesLauncher {
        return spacesLauncherFactory.create(baseFragmentActivity, releaseCompletable)
    }
}
