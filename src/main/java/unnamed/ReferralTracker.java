/*
 * Logs a success event for the forgot-password flow when the URI's refsrc parameter starts with a
 * configured prefix string. The referral source segment of the event name comes from the text
 * after that prefix.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.twitter.util.user.UserIdentifier;

/**
 * Logs a client event when a forgot-password flow with a known referral source succeeds.
 *
 */
public class ReferralTracker {
    /**
     * Resource ids of the referral sources that are recognized, checked in this order.
     */
    private static final int[] REFERRAL_SOURCE_IDS = {
            ReferralSourceIds.primary_source,
            ReferralSourceIds.secondary_source
    };

    /**
     * Requires that referralSource starts with the prefix; the caller checks this before calling.
     * Example: if the prefix resolves to P and a source resolves to S, then refsrc P_S returns S.
     * When nothing matches, the result is an empty string.
     */
    private static String extractReferralSource(final Context context, final String referralSource) {
        final String prefix = context.getString(LoginStringIds.forgot_password_refsrc);
        final String suffix = referralSource.substring(prefix.length(), referralSource.length());
        for (int id : REFERRAL_SOURCE_IDS) {
            String refSrc = context.getString(id);
            if (suffix.equals("_" + refSrc)) {
                return refSrc;
            }
        }
        // No match still yields a value, so the event is logged with an empty source segment
        // rather than being skipped.
        return "";
    }

    public static void logForgotPasswordSuccess(final Context context, final Uri uri) {
        final String refsrc = uri.getQueryParameter("refsrc");
        String prefix = context.getString(LoginStringIds.forgot_password_refsrc);
        // A missing refsrc parameter, or one without the prefix, logs nothing.
        if (refsrc != null && refsrc.startsWith(prefix)) {
            final String eventName = ClientEventLogBuilder.buildEventName("login", "", "forgot_password",
                    extractReferralSource(context, refsrc), "success");
            final UserIdentifier userIdentifier = UserIdentifier.getCurrent();
            // The event is attributed to the current user at the time of logging.
            Analytics.log(new ClientEventLog(userIdentifier).setEventName(eventName));
        }
    }
}
