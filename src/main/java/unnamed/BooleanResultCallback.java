/*
 * Callback receiving a success flag and an optional request description.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface BooleanResultCallback {
    void onResult(boolean success, @Nullable RequestInfo request);
}
