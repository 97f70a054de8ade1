/*
 * Single-method callback that is handed a ContentPayload declared never null.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public interface ContentCallback {
    public void onContent(@RecentlyNonNull ContentPayload content);
}
