package unnamed;

/**
 * Resource ids of views.
 */
public final class ResourceIds17 {
    /**
     * Literal ids rather than R references, so they must match this build's resources.
     */
    public static final int primaryViewId = 2131430349;

    public static final int secondaryViewId = 2131432160;
}
