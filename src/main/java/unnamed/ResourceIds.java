package unnamed;

public final class ResourceIds {
   public static final int firstLayoutId = 2131361793;
   public static final int secondLayoutId = 2131361794;
    /**
     * Must stay equal to the id in the app's resource table, or lookups using it find nothing.
     */
    public static final int viewId = 2131429522;
    /**
     * Three consecutive int ids; keep them in step with the resources they refer to.
     */
    public static final int first = 2131958734;
    public static final int second = 2131958735;
    public static final int third = 2131958736;
    /** The dialog that tells that the user follows as many accounts as allowed. */
    public static final int followingExceededTitle = R.string.following_exceeded_title;
    public static final int followingExceededMessage = R.string.following_exceeded_message;
    public static final int ITEM_LAYOUT;
    static {
        // Because it is set in a static block, this is no compile-time constant and is not inlined
        // into callers.
        ITEM_LAYOUT = 2131230952;
    }
}
