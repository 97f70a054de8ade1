package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.twitter.util.user.UserIdentifier;

import java.util.HashSet;
import java.util.Set;

/**
 * The link navigator's events and browser choice (UrlNavigator's eventLogger): where each link opens is
 * logged as its "web_view" event with the link, and web links open in the in-app browser, which no
 * setting in any file turns off.
 */
public class WebViewLogger {

    private final Context context;

    public WebViewLogger(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Logs the event named eventName (a scribe name) for user, with the link it is about. */
    public void logEvent(String eventName, String url, CardData card, UserIdentifier user) {
        Analytics.log(new ClientEventLog(user, eventName).withUrl(url));
    }

    /** Logs that a link went through the navigator. */
    public void logRouting(UserIdentifier user, String url, CardData card) {
        logEvent("web_view::::route", url, card, user);
    }

    public boolean isInAppBrowserDisabled() {
        return false;
    }

    /** Web links open in the in-app browser while it is on. */
    public boolean isInAppBrowserUrl(String url) {
        return !isInAppBrowserDisabled() && UriUtils.isHttpUrl(url);
    }

    /** Whether an app that is no browser opens uri (asked before Android 11, whose intent flags can't ask it). */
    public boolean isSupported(Uri uri) {
        PackageManager packageManager = context.getPackageManager();
        Set<String> browsers = new HashSet<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), 0)) {
            browsers.add(info.activityInfo.packageName);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE);
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            if (!browsers.contains(info.activityInfo.packageName)) {
                return true;
            }
        }
        return false;
    }
}
