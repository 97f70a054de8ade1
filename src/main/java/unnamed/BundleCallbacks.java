/*
 * Base callback set for Bundle-carrying results whose handlers do nothing except onStatus, so
 * subclasses override only the events they use.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public class BundleCallbacks {

    // Not supported by this base class
    public void onStatus(int resultCode, Bundle resultData) {
        // throw null raises a NullPointerException, so onStatus must be overridden before anything
        // calls it.
        throw null;
    }

    public void onResult(Bundle resultData) { }

    public void onMessage(String type, Bundle resultData) { }

    public void onAction(String actionName, Bundle resultData) { }

    public void onNavigate(int externalUrlType, Uri uri, boolean isNewTask, Bundle extras) { }
}
