package unnamed;

import android.content.Context;

/**
 * Check of whether the app is running as an instant app, cached per application context.
 * Newer platforms ask the package manager, older ones look for the instant apps runtime class.
 */
public class InstantAppDetector
{
    private static Boolean cachedResult;
    private static Context cachedContext;

    public static synchronized boolean isInstantApp2(final Context context)
    {
        final Context appContext = context.getApplicationContext();
        // Recomputes when nothing is cached or when the application context is a different
        // instance from the cached one.
        if (InstantAppDetector.cachedContext == null || InstantAppDetector.cachedResult == null
                || InstantAppDetector.cachedContext != appContext)
        {
            InstantAppDetector.cachedResult = null;
            if (SdkChecks.isInstantAppApiAvailable())
            {
                // Newer platforms ask the package manager of the application context.
                InstantAppDetector.cachedResult = appContext.getPackageManager().isInstantApp();
            }
            else
            {
                try
                {
                    // Older platforms count the app as instant only if this class loads.
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    InstantAppDetector.cachedResult = Boolean.TRUE;
                }
                catch (ClassNotFoundException e)
                {
                    InstantAppDetector.cachedResult = Boolean.FALSE;
                }
            }
            InstantAppDetector.cachedContext = appContext;
        }
        // Never null here, because every branch above sets cachedResult.
        return InstantAppDetector.cachedResult;
    }
}
