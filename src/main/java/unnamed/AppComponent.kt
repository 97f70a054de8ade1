/*
 * Declares a startup component: a name, a run phase, and a gate plus initializer over config C.
 */
package unnamed

import android.content.Context

interface AppComponent<C> {
    enum class Phase { BACKGROUND, FOREGROUND }

    val name: String
    val phase: Phase

    fun initialize(appContext: Context, config: C)
    fun shouldInitialize(appContext: Context, config: C): Boolean
}
