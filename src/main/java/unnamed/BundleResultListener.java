/*
 * Callback contract that delivers a result as a string paired with an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleResultListener {
    void onResult(String str, Bundle bundle);
}
