/*
 * Maps each Operation.Type to one of eight ExecutorServices fetched from an ExecutorProvider. The
 * constructor asks the provider once for one pool per ExecutorProvider.ExecutorType and keeps them
 * in final fields. executorFor then picks among the stored pools with a switch, and any operation
 * type without its own case gets the NETWORK_NORMAL pool.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public class ExecutorPools {
    private final ExecutorService normalExecutor;
    private final ExecutorService longExecutor;
    private final ExecutorService uploadExecutor;
    private final ExecutorService ioExecutor;
    private final ExecutorService cpuExecutor;
    private final ExecutorService deviceExecutor;
    private final ExecutorService serialExecutor;
    private final ExecutorService lowPriorityExecutor;

    /**
     * Each pool is resolved here once, so every later executorFor call returns the same service
     * and never goes back to the provider.
     */
    public ExecutorPools(ExecutorProvider executorProvider) {
        normalExecutor = executorProvider.executorFor(ExecutorProvider.ExecutorType.NETWORK_NORMAL);
        longExecutor = executorProvider.executorFor(ExecutorProvider.ExecutorType.NETWORK_LONG);
        uploadExecutor = executorProvider.executorFor(ExecutorProvider.ExecutorType.NETWORK_UPLOAD);
        ioExecutor = executorProvider.executorFor(ExecutorProvider.ExecutorType.IO_BOUND);
        cpuExecutor = executorProvider.executorFor(ExecutorProvider.ExecutorType.CPU_BOUND);
        deviceExecutor = executorProvider.executorFor(ExecutorProvider.ExecutorType.DEVICE_INTENSIVE);
        serialExecutor = executorProvider.executorFor(ExecutorProvider.ExecutorType.SERIAL_BACKGROUND);
        lowPriorityExecutor = executorProvider.executorFor(ExecutorProvider.ExecutorType.LOW_PRIORITY);
    }

    /**
     * The two enums use different names: LOCAL_DISK goes to IO_BOUND, CPU_INTENSIVE to CPU_BOUND
     * and MEDIA_PREPARE to DEVICE_INTENSIVE. A null type throws NullPointerException from the
     * switch.
     */
    public ExecutorService executorFor(Operation.Type type) {
        switch (type) {
            case NETWORK_LONG:
                return longExecutor;
            case NETWORK_UPLOAD:
                return uploadExecutor;
            case LOCAL_DISK:
                return ioExecutor;
            case CPU_INTENSIVE:
                return cpuExecutor;
            case MEDIA_PREPARE:
                return deviceExecutor;
            case SERIAL_BACKGROUND:
                return serialExecutor;
            case LOW_PRIORITY:
                return lowPriorityExecutor;
            // Every Operation.Type constant not listed above lands here.
            default:
                return normalExecutor;
        }
    }
}
