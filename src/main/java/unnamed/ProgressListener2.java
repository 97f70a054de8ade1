/*
 * Callback interface receiving integer progress updates and a completion notification.
 */
package unnamed;

public interface ProgressListener2 {
    void onProgress(int progress);

    void onDone();
}
