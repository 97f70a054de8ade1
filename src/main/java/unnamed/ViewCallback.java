/*
 * View hook that reports whether it is showing and displays a given message string.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ViewCallback {
    boolean isShowing();

    void showMessage(@NonNull String message);
}
