/*
 * Single-method callback that receives an exception reported by whatever calls it.
 */
package unnamed;

public interface ErrorCallback {
    void onError(Exception exception);
}
