package unnamed;

/**
 * Creates {@link TaskExecutor} instances.
 */
public class TimerFactory {
    /**
     * @param name the executor name
     * @return a new executor instance
     */
    public TaskExecutor createTimer(String name, TranscoderLogger logger) {
        // Each call builds a new TaskExecutor; nothing is cached.
        return new TaskExecutor(name, logger);
    }

}
