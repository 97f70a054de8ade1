/*
 * Exposes a host's activity and its delegate on top of ApplicationManager.
 */
package unnamed;

import android.app.Activity;

public interface ActivityHost extends ApplicationManager {

    ActivityDelegate getDelegate();

    Activity getActivity();

}
