/*
 * Reports whether the installed app has split APKs, read once at construction.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

class SplitApkChecker(context: Context, packageManager: PackageManager) : SplitApkInfo {

    override fun hasSplits(): Boolean = hasSplits

    /**
     * True only when splitNames is non-null and non-empty; a missing package gives false.
     */
    private val hasSplits = try {
        packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
            .splitNames
            ?.isEmpty()
            ?.not() ?: false
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

}
