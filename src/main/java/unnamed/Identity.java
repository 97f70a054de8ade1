/*
 * Generic identity function that returns its argument unchanged, including null.
 */
package unnamed;

public class Identity {
    public static <T> T identity(T data) {
        return data;
    }
}
