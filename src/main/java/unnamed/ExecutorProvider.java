/*
 * Holds one ExecutorService per workload type, all injected together through the constructor, and
 * maps an ExecutorType to its service; the shared instance comes from the core object graph.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * A convenience wrapper around the {@link ExecutorService}s for each {@link ExecutorType}.
 */
public class ExecutorProvider {
    private final ExecutorService defaultExecutor;
    private final ExecutorService networkLongExecutor;
    private final ExecutorService networkUploadExecutor;
    private final ExecutorService ioExecutor;
    private final ExecutorService cpuExecutor;
    private final ExecutorService deviceExecutor;
    private final ExecutorService serialExecutor;
    private final ExecutorService lowPriorityExecutor;

    /**
     * All eight parameters have the same type, so the compiler cannot catch a swapped order; each
     * argument must match the field it is assigned to.
     */
    public ExecutorProvider(ExecutorService defaultExecutor,
                            ExecutorService networkLongExecutor,
                            ExecutorService networkUploadExecutor,
                            ExecutorService ioExecutor,
                            ExecutorService cpuExecutor,
                            ExecutorService deviceExecutor,
                            ExecutorService serialExecutor,
                            ExecutorService lowPriorityExecutor) {

        this.defaultExecutor = defaultExecutor;
        this.networkLongExecutor = networkLongExecutor;
        this.networkUploadExecutor = networkUploadExecutor;
        this.ioExecutor = ioExecutor;
        this.cpuExecutor = cpuExecutor;
        this.deviceExecutor = deviceExecutor;
        this.serialExecutor = serialExecutor;
        this.lowPriorityExecutor = lowPriorityExecutor;
    }


    /**
     * Asks CoreObjectGraph for the instance on each call rather than caching it here.
     */
    public static ExecutorProvider getInstance() {
        return CoreObjectGraph.get().getExecutorProvider();
    }

    /**
     * NETWORK_NORMAL has no case of its own and, like any unlisted constant, falls to the default
     * executor. A null executorType throws NullPointerException from the switch.
     */
    public ExecutorService executorFor(ExecutorType executorType) {
        switch (executorType) {
            case NETWORK_LONG:
                return this.networkLongExecutor;
            case NETWORK_UPLOAD:
                return this.networkUploadExecutor;
            case IO_BOUND:
                return this.ioExecutor;
            case CPU_BOUND:
                return this.cpuExecutor;
            case DEVICE_INTENSIVE:
                return this.deviceExecutor;
            case SERIAL_BACKGROUND:
                return this.serialExecutor;
            case LOW_PRIORITY:
                return this.lowPriorityExecutor;
            default:
                return this.defaultExecutor;
        }
    }

    /**
     * A constant added here without a matching case is routed to defaultExecutor.
     */
    public enum ExecutorType {
        NETWORK_NORMAL,
        NETWORK_LONG,
        NETWORK_UPLOAD,
        IO_BOUND,
        CPU_BOUND,
        DEVICE_INTENSIVE,
        SERIAL_BACKGROUND,
        LOW_PRIORITY
    }
}
