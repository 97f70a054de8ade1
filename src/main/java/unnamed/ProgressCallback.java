/*
 * Receives progress as a float, items paired with an int, and then either completion or a nullable
 * error.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ProgressCallback<T> {
    void onComplete();

    void onError(@Nullable Throwable th);

    void onItem(T t, int i);

    void onProgress(float f);
}
