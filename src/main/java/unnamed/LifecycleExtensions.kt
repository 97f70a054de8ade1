package unnamed

import androidx.lifecycle.f

/**
 * Both getters always throw NullPointerException and never return a value.
 */
public val LifecycleHost.lifecycleScope: LifecycleScope
   get() = throw NullPointerException()

public val LifecycleHost.currentLifecycleState: f.c
   get() = throw NullPointerException()
