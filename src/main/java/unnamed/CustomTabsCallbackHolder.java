package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * The holder of the browser's custom-tab connection, as the app's service locator
 * (ServiceLocator10) hands it out. No file binds a browser's custom tabs service, so no session is
 * available and the link navigator opens links otherwise.
 */
public class CustomTabsCallbackHolder {

    public boolean isAvailable() {
        return false;
    }

    /** Opens url in a custom tab of the session. */
    public void launch(Activity activity, String url, CardData card) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        CustomTabsHelper.addExtras(intent);
        activity.startActivity(intent);
    }

    /** Whether the session takes url. */
    public boolean canHandle(String url, CardData card) {
        return isAvailable() && UriUtils.isHttpUrl(url);
    }
}
