package com.twitter.media.av.ui;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Helper utility class for retrieving device memory information.
 */
public class DeviceMemory {

    /**
     * Interface for allowing different ways of obtaining the total device memory for
     * use in determining if the device is a low memory device.
     */
    public interface MemoryInfoProvider {
        MemoryInfoProvider DEFAULT = new MemoryInfoProvider() {
            // -1 means not yet read. DEFAULT is a shared interface constant, so this cache is
            // shared by every caller that uses it.
            private long cachedTotalMemory = -1;

            @Override
            public long getTotalMemory(Context context) {
                // Only a positive total is cached. A reported total of 0 is queried again on the
                // next call.
                if (cachedTotalMemory <= 0) {
                    ActivityManager actManager = (ActivityManager) context.getSystemService(
                            Context.ACTIVITY_SERVICE);
                    ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                    actManager.getMemoryInfo(memInfo);
                    cachedTotalMemory = memInfo.totalMem;
                }
                return cachedTotalMemory;
            }
        };

        long getTotalMemory(Context context);
    }

    /**
     * Uses the total device memory to determine if the device is considered a low memory device.
     *
     * @param context        The context used to query the memory.
     * @param memoryProvider The source for obtaining the total memory.
     * @return {@code true} if the device has at most 512 MB of total memory.
     */
    public static boolean isLowMemory(Context context, MemoryInfoProvider memoryProvider) {
        // 512 * 1024 * 1024 = 536,870,912 fits in an int. The bound is inclusive, so exactly 512
        // MB counts as low memory.
        return memoryProvider.getTotalMemory(context) <= 512 * 1024 * 1024;
    }
}
