/*
 * Static accessor that returns DispatcherSource.get() unchanged.
 */
package unnamed;

public final class DefaultDispatcherProvider {
    public static DispatcherHolder get() {
        return DispatcherSource.get();
    }
}
