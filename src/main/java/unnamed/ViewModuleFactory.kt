/*
 * Creates a CallInController for a context and status view. getDefaultFactory returns one shared
 * instance that calls the constructor directly.
 */
package unnamed

import android.content.Context

interface ViewModuleFactory {
    fun create(context: Context, viewModule: CallInStatusView): CallInController

    companion object {
        private val DEFAULT = object : ViewModuleFactory {
            override fun create(context: Context, viewModule: CallInStatusView): CallInController =
                CallInController(context, viewModule)
        }

        fun getDefaultFactory(): ViewModuleFactory = DEFAULT
    }
}
