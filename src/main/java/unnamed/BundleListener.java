/*
 * Callback that receives an action string together with a Bundle payload.
 */
package unnamed;

import android.os.Bundle;

public interface BundleListener {
    void onPayload(String action, Bundle payload);
}
