package unnamed;

import android.content.Context;

import com.twitter.app.TwitterApplication;

/**
 * The app's own package name, which prefixes its intent actions, account types and content
 * authorities: the running application's, or the build's before the application has started.
 */
public final class ApiHostProvider {
    private ApiHostProvider() {
    }

    public static String get() {
        Context context = TwitterApplication.getAppContext();
        return context != null ? context.getPackageName() : com.twitter.aeromod.R.class.getPackage().getName();
    }

    public static String getApiHost() {
        return get();
    }

    public static String getHost() {
        return get();
    }

    public static String packageName() {
        return get();
    }

    public static String authority() {
        return get();
    }
}
