/*
 * Builds a URI string with the scheme "notification" and an authority from ApiHostProvider.
 * Long-valued query parameters are appended in call order, and toString renders the result.
 */
package unnamed;

import android.net.Uri;

import com.twitter.util.user.UserIdentifier;

public class NotificationUriBuilder {
    private final Uri.Builder builder = new Uri.Builder();

    public NotificationUriBuilder() {
        this.builder.scheme("notification").authority(ApiHostProvider.getHost());
    }

    public NotificationUriBuilder appendParam(String str, long j) {
        this.builder.appendQueryParameter(str, Long.toString(j));
        return this;
    }

    public NotificationUriBuilder appendUserId(UserIdentifier userIdentifier) {
        // For example, id 42 appends user_id=42 to the query.
        return appendParam("user_id", userIdentifier.getId());
    }

    public String toString() {
        return this.builder.toString();
    }
}
