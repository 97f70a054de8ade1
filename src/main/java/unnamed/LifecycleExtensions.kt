/*
 * Declares a lifecycle scope and current Lifecycle.State as extension properties of LifecycleHost.
 */
package unnamed

import androidx.lifecycle.Lifecycle

public val LifecycleHost.lifecycleScope: LifecycleScope
   get() = throw NullPointerException()

public val LifecycleHost.currentLifecycleState: Lifecycle.State
   get() = throw NullPointerException()
