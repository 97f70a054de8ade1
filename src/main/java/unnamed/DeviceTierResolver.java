/*
 * Maps device hardware to an integer tier from 2008 to 2016, or -1 when nothing is known, and
 * keeps it in a static cache. getTier computes it once through resolveTier, which buckets by total
 * memory. When memory reports -1, resolveTier falls back to medianTier, which combines separate
 * core, CPU-frequency and memory tiers.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

public class DeviceTierResolver {
    /**
     * Null until the first getTier call; volatile so that the double-checked read in getTier sees
     * a fully set value.
     */
    private static volatile Integer cachedTier;

    /**
     * Skips unknown (-1) readings, sorts the rest and returns their median, or -1 if none is
     * known. Core 2011, CPU 2013 and unknown memory give [2011, 2013], so the result is 2012.
     */
    private static int medianTier(Context context) {
        ArrayList arrayList = new ArrayList();
        addIfKnown(arrayList, coreTier());
        addIfKnown(arrayList, cpuTier());
        addIfKnown(arrayList, memoryTier(context));
        if (arrayList.isEmpty()) {
            return -1;
        }
        Collections.sort(arrayList);
        // For an even count, takes the lower middle plus half the gap, rounded down, so [2011,
        // 2012] gives 2011.
        if ((arrayList.size() & 1) != 1) {
            int size = (arrayList.size() / 2) - 1;
            return ((Integer) arrayList.get(size)).intValue() + ((((Integer) arrayList.get(size + 1)).intValue() - ((Integer) arrayList.get(size)).intValue()) / 2);
        }
        return ((Integer) arrayList.get(arrayList.size() / 2)).intValue();
    }

    /**
     * Each threshold is an inclusive upper bound. A memory reading of 1,000,000,000 with a maximum
     * frequency of 1,400,000 lands in the second bucket and yields 2012.
     */
    private static int resolveTier(Context context) {
        long totalMemory = DeviceSpecs.getTotalMemory(context);
        if (totalMemory == -1) {
            return medianTier(context);
        }
        if (totalMemory <= 805306368) {
            return DeviceSpecs.getCpuCoreCount() <= 1 ? 2009 : 2010;
        } else if (totalMemory <= 1073741824) {
            return DeviceSpecs.getMaxCpuFreqKhz() < 1300000 ? 2011 : 2012;
        } else if (totalMemory <= 1610612736) {
            return DeviceSpecs.getMaxCpuFreqKhz() >= 1800000 ? 2013 : 2012;
        } else if (totalMemory <= 2147483648L) {
            return 2013;
        } else {
            if (totalMemory <= 3221225472L) {
                return 2014;
            }
            return totalMemory <= 5368709120L ? 2015 : 2016;
        }
    }

    private static void addIfKnown(ArrayList<Integer> arrayList, int i) {
        if (i != -1) {
            arrayList.add(Integer.valueOf(i));
        }
    }

    /**
     * The context is used only on the first call, and later calls return the cached tier. The
     * second null check inside the lock stops two racing threads from both computing the tier.
     */
    public static int getTier(Context context) {
        if (cachedTier == null) {
            synchronized (DeviceTierResolver.class) {
                if (cachedTier == null) {
                    cachedTier = Integer.valueOf(resolveTier(context));
                }
            }
        }
        return cachedTier.intValue();
    }

    /**
     * Example: a frequency of 1,400,000 gives 2012, and anything above 2,020,000 gives 2014.
     */
    private static int cpuTier() {
        long maxFreqKhz = DeviceSpecs.getMaxCpuFreqKhz();
        if (maxFreqKhz == -1) {
            return -1;
        }
        if (maxFreqKhz <= 528000) {
            return 2008;
        }
        if (maxFreqKhz <= 620000) {
            return 2009;
        }
        if (maxFreqKhz <= 1020000) {
            return 2010;
        }
        if (maxFreqKhz <= 1220000) {
            return 2011;
        }
        if (maxFreqKhz <= 1520000) {
            return 2012;
        }
        return maxFreqKhz <= 2020000 ? 2013 : 2014;
    }

    /**
     * A count below 1 is unknown, 2 or 3 cores give 2011, and 4 or more give 2012.
     */
    private static int coreTier() {
        int coreCount = DeviceSpecs.getCpuCoreCount();
        if (coreCount < 1) {
            return -1;
        }
        if (coreCount == 1) {
            return 2008;
        }
        if (coreCount <= 3) {
            return 2011;
        }
        return 2012;
    }

    /**
     * Reads memory again and treats zero or negative values as unknown.
     */
    private static int memoryTier(Context context) {
        long totalMemory = DeviceSpecs.getTotalMemory(context);
        if (totalMemory <= 0) {
            return -1;
        }
        if (totalMemory <= 201326592) {
            return 2008;
        }
        if (totalMemory <= 304087040) {
            return 2009;
        }
        if (totalMemory <= 536870912) {
            return 2010;
        }
        if (totalMemory <= 1073741824) {
            return 2011;
        }
        if (totalMemory <= 1610612736) {
            return 2012;
        }
        if (totalMemory <= 2147483648L) {
            return 2013;
        }
        return 2014;
    }
}
