/*
 * Declares ways to build an Intent from a Context and various argument types. Its companion gets
 * an implementation from AudioEngineProvider.
 */
package unnamed

import android.content.Context
import android.content.Intent

interface IntentFactory2 {
    fun createDefaultIntent(context: Context): Intent

    fun createHomeIntent(context: Context): Intent

    fun createFilterIntent(
        context: Context,
        filterState: FilterState
    ): Intent

    fun createIntentForArgs(context: Context, args: ObjectBuilder): Intent

    fun createIntentForUserArgs(context: Context, args: UserArgs): Intent

    fun createIntentFromArgs(context: Context, args: ActivityArgs): Intent

    fun createIntentWithBack(
        context: Context,
        args: ObjectBuilder,
        shouldUseUpAsBack: Boolean
    ): Intent

    companion object {
        /**
         * Returns whatever createEngine gives back, so that call's type must be an IntentFactory2.
         */
        fun create(): IntentFactory2 {
            return AudioEngineProvider.get().createEngine()
        }
    }
}
