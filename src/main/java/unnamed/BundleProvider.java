/*
 * Declares one method that returns an Android Bundle; the interface is deprecated.
 */
package unnamed;

import android.os.Bundle;

@Deprecated
public interface BundleProvider {
    Bundle toBundle();
}
