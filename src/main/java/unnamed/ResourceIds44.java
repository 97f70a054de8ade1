package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ResourceIds44 {

    public static final int primary_icon = R.id.primary_icon;
    public static final int scaling_view = R.id.scaling_view;
    public static final int secondary_icon = R.id.secondary_icon;

    private ResourceIds44() {
    }
}
