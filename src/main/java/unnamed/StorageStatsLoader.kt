/*
 * Reports this app's code, cache and data sizes to a listener, choosing the platform path by API
 * level. On O and later it queries StorageStatsManager on a background executor. On M through
 * N_MR1 it calls the package manager's getPackageSizeInfo by reflection and receives the result
 * through a PackageStatsObserver callback. Results and errors arrive through StorageSizeListener,
 * possibly on another thread.
 */
package unnamed

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.os.Build
import android.os.Process
import android.os.UserHandle
import android.os.storage.StorageManager
import java.io.IOException

class StorageStatsLoader {

    interface StorageSizeListener {
        fun onSizes(codeBytes: Long, cacheBytes: Long, dataBytes: Long)
        fun onError(error: Throwable)
    }

    companion object {

        @JvmStatic
        fun load(context: Context, listener: StorageSizeListener) {
            Assertions.checkThread()

            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= Build.VERSION_CODES.O) {
                val user = Process.myUserHandle()
                val storageStatsManager = context.getSystemService(StorageStatsManager::class.java)
                if (storageStatsManager != null) {
                    // The query runs on BackgroundExecutor, so onSizes or onError is delivered
                    // from that thread, not the caller's.
                    BackgroundExecutor.execute { queryStorageStats(storageStatsManager, context, user, listener) }
                } else {
                    listener.onError(Exception("StorageStatsManager was null"))
                }
            } else if (sdkInt >= Build.VERSION_CODES.M) {
                try { // getPackageSizeInfo is looked up by reflection and reports through the observer
                    val pm = context.packageManager
                    val getPackageSizeInfoMethod = pm.javaClass.getMethod("getPackageSizeInfo", String::class.java, PackageStatsObserver::class.java)
                    getPackageSizeInfoMethod.invoke(pm, context.applicationInfo.packageName, PackageSizeCallback(listener))
                } catch (e: Exception) {
                    listener.onError(e)
                }
            }
        }

        private fun queryStorageStats(storageStatsManager: StorageStatsManager, context: Context, user: UserHandle, listener: StorageSizeListener) {
            try {
                val stats = storageStatsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT, context.applicationInfo.packageName, user)
                // dataBytes includes the cache, so the cache is subtracted to avoid counting it
                // twice; for example 50 MB of data with 20 MB of cache reports 30 MB of data.
                listener.onSizes(stats.appBytes, stats.cacheBytes, stats.dataBytes - stats.cacheBytes)
            } catch (e: PackageManager.NameNotFoundException) {
                listener.onError(e)
            } catch (e: IOException) {
                listener.onError(e)
            }
        }
    }

    private class PackageSizeCallback(private val listener: StorageSizeListener) : PackageStatsObserver.Stub() {

        override fun onPackageStats(stats: PackageStats?, succeeded: Boolean) {
            // Internal and external amounts are summed per category; a null stats object reports
            // nothing, not even onError.
            if (stats != null) {
                listener.onSizes(
                        stats.codeSize,
                        stats.externalCacheSize + stats.cacheSize,
                        stats.dataSize + stats.externalDataSize)
            }
        }
    }
}
