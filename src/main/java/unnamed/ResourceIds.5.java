package unnamed;

public final class ResourceIds {
    public static final int ITEM_LAYOUT;

    static {
        // Because it is set in a static block, this is no compile-time constant and is not inlined
        // into callers.
        ITEM_LAYOUT = 2131230952;
    }
}
