package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * What the running build is: debuggable or not, its version, and the locale it runs in. This app has no
 * internal builds, so that check is always false.
 */
public class AppConfig2 {

    private final Context context;
    private final boolean debug;
    private final int versionCode;
    private final String buildName;

    public AppConfig2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.debug = (this.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        PackageInfo info = null;
        try {
            info = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The package always knows itself; keep the defaults if it doesn't.
        }
        this.versionCode = info != null ? (int) info.getLongVersionCode() : 0;
        this.buildName = info != null && info.versionName != null ? info.versionName : "";
    }

    /** The folder, under the shared Pictures and Movies folders, where the app saves media: the app's name. */
    public String folderName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public boolean isDebugBuild() {
        return debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isDevBuild() {
        return debug;
    }

    public boolean isInternalBuild() {
        return false;
    }

    /** Alpha builds are internal pre-releases: never this one. */
    public boolean isAlphaBuild() {
        return false;
    }

    public boolean isDeveloperBuild() {
        return debug;
    }

    /** A restricted build collects no behavioral events: this one is not restricted. */
    public boolean isRestricted() {
        return false;
    }

    /** The version name, as getBuildName. */
    public String getVersion() {
        return buildName;
    }

    /** Whether messages go to the Android log: in debuggable builds. */
    public boolean r() {
        return debug;
    }

    public int versionCode() {
        return versionCode;
    }

    public String getBuildName() {
        return buildName;
    }

    public Locale getLocale() {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
