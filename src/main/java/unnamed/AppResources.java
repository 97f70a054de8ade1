package unnamed;

import com.twitter.aeromod.R;

/**
 * The resources that the app's start checks for.
 */
public final class AppResources {

    /** A drawable that every build holds: loading it shows whether the APK's resources are whole. */
    public static final int DEFAULT_DRAWABLE = R.drawable.placeholder_icon;

    private AppResources() {
    }
}
