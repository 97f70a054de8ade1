/*
 * Holds one resource id constant, assigned once in the static initializer.
 */
package unnamed;

public final class StringResources3 {

    public static final int stringResId;

    static {
        stringResId = 2131957767;
    }
}
