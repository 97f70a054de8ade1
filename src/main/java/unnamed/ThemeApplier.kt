package unnamed

import android.app.Activity
import android.content.pm.PackageManager

/**
 * Gives an activity the [ThemeVariant] of its own theme (the activity's, else the app's).
 */
class ThemeApplier {
    fun apply(activity: Activity, variant: ThemeVariant) {
        @Suppress("DEPRECATION")
        val base = activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA).themeResource
        if (base == 0) return
        activity.setTheme(ThemeVariant.getThemeResIds(activity.resources, base).getValue(variant))
    }
}
