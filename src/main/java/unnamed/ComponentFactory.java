package unnamed;

/**
 * Provides the default {@link ComponentGraph}.
 */
public final class ComponentFactory {

    /**
     * Delegates to DefaultComponents.create on every call.
     */
    public static ComponentGraph create() {
        return DefaultComponents.create();
    }

}
