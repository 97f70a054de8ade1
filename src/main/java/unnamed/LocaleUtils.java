package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * The app's locale (the device's, unless the user picked another), the layout direction that it
 * implies, and the screen density for sizes given in dp.
 */
public final class LocaleUtils {
    private static volatile boolean localeApplied;

    private LocaleUtils() {
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static Locale getCurrentLocale() {
        return getLocale();
    }

    public static Locale currentLocale() {
        return getLocale();
    }

    public static Locale locale() {
        return getLocale();
    }

    public static Locale getDefault() {
        return getLocale();
    }

    public static Locale getDefaultLocale() {
        return getLocale();
    }

    public static Locale defaultLocale() {
        return getLocale();
    }

    /** The locale of the device, whatever locale the app has been set to. */
    public static Locale getDeviceLocale() {
        final Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        return locale != null ? locale : Locale.getDefault();
    }

    public static Locale getCurrentDeviceLocale() {
        return getDeviceLocale();
    }

    /** The device's language, without its country. */
    public static Locale getDeviceLanguageLocale() {
        return new Locale(getDeviceLocale().getLanguage());
    }

    public static String getDeviceCountryCode() {
        return getDeviceLocale().getCountry();
    }

    public static String currentCountry() {
        return getLocale().getCountry();
    }

    public static String languageCode(Locale locale) {
        return locale.getLanguage();
    }

    /** Makes locale the app's locale, for the given context's resources and for later lookups. */
    @SuppressWarnings("deprecation")
    public static void setLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        final Resources resources = context.getResources();
        final Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        localeApplied = true;
    }

    /** Whether setLocale has run in this process. */
    public static boolean isLocaleApplied() {
        return localeApplied;
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(getLocale()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isRtlLocale() {
        return isRtl();
    }

    public static boolean isRightToLeft() {
        return isRtl();
    }

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static float density() {
        return getDensity();
    }

    public static float getDisplayScale() {
        return getDensity();
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * getDensity());
    }
}
