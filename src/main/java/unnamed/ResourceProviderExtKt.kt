/*
 * Extension properties that obtain a ResourceProvider for an Activity or a View, calling the
 * factory again on every read.
 */
package unnamed

import android.app.Activity
import android.view.View

val Activity.resourceProvider: ResourceProvider
    get() = ResourceProvider.forActivity(this)

val View.resourceProvider: ResourceProvider
    get() = ResourceProvider.forView(this)
