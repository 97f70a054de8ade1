package unnamed;

/**
 * A task that releases something when executed, and tells whether it did.
 */
public interface ReleaseTask<T> {
    boolean execute() throws Exception;
}
