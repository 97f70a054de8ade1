/*
 * Shows a short toast for a string resource through Metrics and returns the resulting
 * ToastMessage.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

class ToastPresenter(private val context: Context) {
    fun showToast(@StringRes messageRes: Int): ToastMessage {
        return Metrics.get().showText(messageRes, Toast.LENGTH_SHORT)
    }
}
