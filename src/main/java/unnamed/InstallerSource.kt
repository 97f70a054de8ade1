/*
 * Returns the installing app's package name, using getInstallSourceInfo on Android R and later and
 * the deprecated call before that.
 */
package unnamed

import android.content.Context
import android.os.Build

class InstallerSource(private val context: Context) {
    
    fun getInstallerPackageName(): String? {
        val pm = context.packageManager

        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pm.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                pm.getInstallerPackageName(context.packageName)
            }
        } catch (expected: Exception) {
            // Any exception from the lookup is swallowed and reported as null.
            null
        }
    }

}
