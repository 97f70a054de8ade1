package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.twitter.util.user.UserIdentifier;

public class ProviderUriGuard {

    /**
     * Event for grant attempts from external callers; externalQueryLog is used for every external
     * query, whether valid or not.
     */
    static final EventName errorQueryLog = EventName.of("contentprovider", "", "", "", "error_query");
    static final EventName externalQueryLog = EventName.of("contentprovider", "", "", "", "external_query");

    /**
     * A null caller counts as foreign, so it is logged and checked like any external package.
     */
    private static boolean isForeignCaller(String caller) {
        return caller == null || !caller.equals(ApiHostProvider.get());
    }

    private static boolean isBadPath(final Uri uri) {
        return !uri.isAbsolute() || uri.toString().contains("..");
    }

    private static void reportViolation(final Context context,
                                        final UserIdentifier userIdentifier,
                                        final String caller,
                                        final Uri uri,
                                        final EventName scribeEvent) {
        // Capacity 5 covers the four fixed items plus the optional security patch level.
        ActionList list = ActionList.withCapacity(5);
        list.addAll(new ScribeItem[]{
            new ScribeItem.Builder().setValue(uri.toString()).setLabel("bad query uri").build(),
            new ScribeItem.Builder().setValue(caller).setLabel("source calling package").build(),
            new ScribeItem.Builder().setValue(context.getPackageName()).setLabel("app package id").build(),
            new ScribeItem.Builder().setValue(context.getFilesDir().toString()).setLabel("app files directories").build()
        });
        // Build.VERSION.SECURITY_PATCH exists only from API 23 (M).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            list.add(new ScribeItem.Builder().setValue(Build.VERSION.SECURITY_PATCH).setLabel("security patch level").build());
        }
        ClientEventLog clientEventLog = new ClientEventLog(scribeEvent);
        clientEventLog.addItems(list.build());
        AbstractLogHandler.getInstance().log(userIdentifier, clientEventLog);
    }

    /**
     * Queries and URI check
     *  - if calling package is internal then no checks - uri can have relative paths
     *  - if external then all accesses are logged, and the uri must be an
     *    absolute uri that does not contain ".."
     *
     * @param context app context
     * @param userIdentifier current user
     * @param uri provider uri
     * @param caller calling package
     * @throws SecurityException if an external caller passes a relative or ".." uri
     */
    public static void checkQueryUri(final Context context,
                                     final UserIdentifier userIdentifier,
                                     final Uri uri,
                                     final String caller) {
        if (isForeignCaller(caller)) {
            // Logging comes before the path check, so accepted external queries are logged too.
            reportViolation(context, userIdentifier, caller, uri, externalQueryLog);
            if (isBadPath(uri)) {
                SecurityException se = new SecurityException("Provider does not allow relative paths for URI");
                ErrorReport erpt = new ErrorReport(se);
                erpt.putExtra("query_uri", uri.toString());
                erpt.putExtra("calling_package", Preconditions2.orEmptyString(caller));
                // Reported before throwing, so the rejection is recorded even if the caller
                // swallows the exception.
                ErrorReporter.getInstance().report(erpt);
                throw se;
            }
        }
    }

    /**
     * Checks grant uri permission; external callers are logged and rejected
     *
     * @param context app context
     * @param userIdentifier current user
     * @param uri provider uri
     * @param caller calling package
     * @throws SecurityException if caller is external
     */
    public static void checkGrantUri(final Context context,
                                     final UserIdentifier userIdentifier,
                                     final Uri uri,
                                     final String caller) {
        // Internal callers may grant; every external caller is logged and rejected, whatever the
        // URI.
        if (!isForeignCaller(caller)) {
            return;
        }

        reportViolation(context, userIdentifier, caller, uri, errorQueryLog);
        SecurityException se = new SecurityException("Provider does not allow granting of Uri permissions");
        ErrorReport erpt = new ErrorReport(se);
        erpt.putExtra("query_uri", uri.toString());
        erpt.putExtra("calling_package", Preconditions2.orEmptyString(caller));
        ErrorReporter.getInstance().report(erpt);
        throw se;
    }
}
