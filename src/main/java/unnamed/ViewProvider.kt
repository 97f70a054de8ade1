/*
 * Exposes one View to whoever holds the provider.
 */
package unnamed

import android.view.View

interface ViewProvider {

    val view: View

}
