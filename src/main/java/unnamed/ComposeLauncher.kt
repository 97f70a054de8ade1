/*
 * Declares ways to launch a screen from ActivityArgs or from typed DmInboxContract arguments, each
 * with a variant that takes NavigationOptions. getComposer returns the implementation held by
 * ComposeLauncherComponent.
 */
package unnamed

interface ComposeLauncher {
    fun launch(args: ActivityArgs)
    fun <T : DmInboxContract> launchWithArgs(args: T)
    fun launchWithOptions(args: ActivityArgs, options: NavigationOptions)
    fun <T : DmInboxContract> launchTypedWithOptions(args: T, options: NavigationOptions)

    companion object {
        fun getComposer(): ComposeLauncher {
            return ComposeLauncherComponent.get().getComposeLauncher()
        }
    }

    object Defaults {
        /**
         * Both defaults call the options variant with a fresh NavigationOptions().
         */
        fun launchDefault(composeLauncher: ComposeLauncher, args: ActivityArgs) {
            composeLauncher.launchWithOptions(args, NavigationOptions())
        }

        fun <T : DmInboxContract> launchTypedDefault(composeLauncher: ComposeLauncher, args: T) {
            composeLauncher.launchTypedWithOptions(args, NavigationOptions())
        }
    }
}
