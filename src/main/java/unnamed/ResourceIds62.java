package unnamed;

public final class ResourceIds62 {
    /**
     * The media monetization settings' menu, with Save; assigned once in the static initializer.
     */
    public static final int ID;

    static {
        ID = R.menu.monetization_settings;
    }
}
