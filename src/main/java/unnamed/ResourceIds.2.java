package unnamed;

public final class ResourceIds {
    /**
     * Must stay equal to the id in the app's resource table, or lookups using it find nothing.
     */
    public static final int viewId = 2131429522;
}
