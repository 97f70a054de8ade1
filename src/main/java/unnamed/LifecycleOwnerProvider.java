/*
 * Single-method interface that exposes an androidx Lifecycle object to callers.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleOwnerProvider {

    Lifecycle getLifecycle();
}
