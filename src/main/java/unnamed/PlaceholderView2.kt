/*
 * A placeholder view provider that supplies no view and is disabled.
 */
package unnamed

import android.view.View

object PlaceholderView2 : ViewProvider {
  override val view: View?
    get() = null

  override val isEnabled = false
}
