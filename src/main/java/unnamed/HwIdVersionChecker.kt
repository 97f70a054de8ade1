/*
 * Reports the installed versionCode of com.huawei.hwid through count(). Any exception, such as the
 * package being absent, gives -1.
 */
package unnamed

import android.content.pm.PackageManager

/**
 * Checks the versionCode of the com.huawei.hwid app.
 */
class HwIdVersionChecker(
    private val packageManager: PackageManager
) : ItemCounter2 {
    companion object {
        private const val HMS_PACKAGE_NAME = "com.huawei.hwid"
    }

    override fun count(): Int {
        try {
            return packageManager.getPackageInfo(HMS_PACKAGE_NAME, 0).versionCode
        } catch (e: Exception) {
            // Ignore
        }
        return -1
    }
}
