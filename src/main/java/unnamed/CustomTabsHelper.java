package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Asks a browser to show a VIEW intent's page as a custom tab: the Custom Tabs protocol's session extra,
 * with no session bound.
 */
public final class CustomTabsHelper {

    private CustomTabsHelper() {
    }

    public static void addExtras(Intent intent) {
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
    }
}
