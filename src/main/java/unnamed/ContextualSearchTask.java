/*
 * Builds a request whose body is the search query wrapped in double quotes and sent with the
 * string content type; the owner and guest id go to the superclass.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public final class ContextualSearchTask extends EmailNotificationSettingsRequest {

    private final String query;

    private ContextualSearchTask(final Context context, final UserIdentifier owner,
            final String guestId, final String query) {
        super(owner, guestId);
        this.query = query;
    }

    public static ContextualSearchTask create(final Context context, final UserIdentifier owner,
                              final String guestId, final String query) {
        return new ContextualSearchTask(context, owner, guestId, query);
    }

    @Override
    Streamable getRequestBody() {
        // For example, the query cats gives a body of cats with a double quote on each side, and
        // the quotes are part of the body.
        return new v110("\"" + query + "\"", ContentTypes.STRING_BODY);
    }

}
