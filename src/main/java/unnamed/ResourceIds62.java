package unnamed;

public final class ResourceIds62 {
    /**
     * Assigned once in the static initializer from R.id.illustration.
     */
    public static final int ID;

    static {
        ID = R.id.illustration;
    }
}
