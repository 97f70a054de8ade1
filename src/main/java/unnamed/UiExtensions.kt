package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Explores context to return hosting activity, if any.
 */
fun Context.findActivity(): Activity? {
    var currentContext = this
    // Unwraps ContextWrapper layers until an Activity is reached; any other non-Activity context
    // yields null.
    while (currentContext !is Activity) {
        currentContext = when {
            currentContext is ContextWrapper -> currentContext.baseContext
            else -> return null
        }
    }
    return currentContext
}

/**
 * Attempts to find an object graph host for this view, from its fragment or else from its activity.
 */
fun View.findObjectGraphHost(): GraphHost? {
    val foundHost = try {
        // findFragment throws when the view is not inside a fragment, so any failure falls back to
        // the activity.
        val fragment = FragmentManager.findFragment<Fragment>(this)
        fragment as? GraphHost
    } catch (e: Throwable) {
        null
    }
    return foundHost ?: (context.findActivity() as? GraphHost)
}
