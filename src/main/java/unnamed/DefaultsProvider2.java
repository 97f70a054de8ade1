/*
 * Returns the shared SearchRequestListener.NONE as the default listener.
 */
package unnamed;

public final class DefaultsProvider2 {

    public DefaultsProvider2() {
    }

    public static SearchRequestListener getDefault() {
        return SearchRequestListener.NONE;
    }
}
