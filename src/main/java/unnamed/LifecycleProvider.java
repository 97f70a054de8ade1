package unnamed;

/**
 * Deprecated. It exposes the owner's lifecycle object through getLifecycle.
 */
@Deprecated
public interface LifecycleProvider extends LifecycleOwnerProvider {

    /**
     * Gets the owner's lifecycle object
     * @return the lifecycle object
     */
    androidx.lifecycle.Lifecycle getLifecycle();

}
