/*
 * Holds one resource id constant, set in the static initializer.
 */
package unnamed;

public final class ResourceIds7
{
    public static final int resourceId;
    
    static {
        resourceId = 2131820665;
    }
}
