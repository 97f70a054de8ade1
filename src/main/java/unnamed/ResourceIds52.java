/*
 * Holds two integer resource ids, each assigned once in the static initializer.
 */
package unnamed;

public final class ResourceIds52 {
    public static final int IMAGE_RESOURCE_ID;
    public static final int LABEL_RESOURCE_ID;

    static {
        IMAGE_RESOURCE_ID = 2131165446;
        LABEL_RESOURCE_ID = 2131165447;
    }
}
