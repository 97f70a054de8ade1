/*
 * Exposes one compile-time int constant, RESOURCE_ID, and nothing else.
 */
package unnamed;

public final class ResIdHolderTwo {

    public static final int RESOURCE_ID = 2131953827;
}
