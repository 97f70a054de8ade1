/*
 * Wraps an Intent to read, set and remove an int "tooltip" extra, which reads as -1 when absent.
 * Setters write straight into the wrapped Intent, and setActivityComponent returns that same
 * Intent for launching.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent

class TooltipIntent(private val intent: Intent = Intent()) : NavigationArgs {

    val tooltip: Int
        get() = intent.getIntExtra("tooltip", -1)

    fun clearTooltip() {
        intent.removeExtra("tooltip")
    }

    fun setTooltip(tooltip: Int): TooltipIntent {
        intent.putExtra("tooltip", tooltip)
        return this
    }

    fun setActivityComponent(context: Context, activityClass: Class<out Activity>): Intent {
        intent.component = ComponentName(context, activityClass)
        return intent
    }

    companion object {
        @JvmStatic
        fun create(intent: Intent): TooltipIntent {
            return TooltipIntent(intent)
        }
    }
}
