/*
 * Holds three int constants, one each for empty, error and loading text.
 */
package unnamed;

public final class ResourceIds25 {
    public static final int EMPTY_TEXT = 2131955058;
    public static final int ERROR_TEXT = 2131954398;
    public static final int LOADING_TEXT = 2131952194;
}
