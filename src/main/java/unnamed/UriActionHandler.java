/*
 * canHandle tests a URI; handle receives only the activity, not the URI.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

public interface UriActionHandler {
    public boolean canHandle(Uri uri);

    public void handle(Activity activity);
}
