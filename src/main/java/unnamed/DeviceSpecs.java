package unnamed;

import android.content.Context;

import com.twitter.media.av.ui.DeviceMemory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * The device's total memory, CPU core count and highest CPU clock, from which
 * {@link DeviceTierResolver} tells the device's year class. Each answers -1 when the device doesn't
 * tell it.
 */
public final class DeviceSpecs {

    private static final File CPU_DIR = new File("/sys/devices/system/cpu");

    private DeviceSpecs() {
    }

    /** Total memory in bytes. */
    public static long getTotalMemory(Context context) {
        final long totalMemory = DeviceMemory.MemoryInfoProvider.DEFAULT.getTotalMemory(context);
        return totalMemory > 0 ? totalMemory : -1;
    }

    public static int getCpuCoreCount() {
        final int cores = Runtime.getRuntime().availableProcessors();
        return cores > 0 ? cores : -1;
    }

    /** The highest maximum clock among the cores, in kHz. */
    public static long getMaxCpuFreqKhz() {
        long maxFreqKhz = -1;
        final int cores = Math.max(getCpuCoreCount(), 1);
        for (int core = 0; core < cores; core++) {
            final File file = new File(CPU_DIR, "cpu" + core + "/cpufreq/cpuinfo_max_freq");
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                final String line = reader.readLine();
                if (line != null) {
                    maxFreqKhz = Math.max(maxFreqKhz, Long.parseLong(line.trim()));
                }
            } catch (IOException | NumberFormatException e) {
                // This core doesn't tell its clock.
            }
        }
        return maxFreqKhz;
    }
}
