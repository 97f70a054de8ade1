package unnamed;

/**
 * Exposes the lifecycle of the implementing component.
 */
public interface HasLifecycle {

    /**
     * Single accessor. Implementers return their own androidx.lifecycle.Lifecycle instance.
     */
    androidx.lifecycle.Lifecycle getLifecycle();
}
