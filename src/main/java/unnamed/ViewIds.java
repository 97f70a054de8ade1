package unnamed;

public final class ViewIds {
    /**
     * ITEM_ALT_ID is exactly ITEM_ID plus one.
     */
    public static final int ITEM_ID = 2131689510;
    public static final int ITEM_ALT_ID = 2131689511;
}
