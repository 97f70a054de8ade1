/*
 * Sends a Link payload to the generic web view activity when LinkMatcher does not match its URL
 * and the activity supports that URL, using the stored activity as context. All other payloads go
 * to the base handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.twitter.notifications.timeline.GenericActivityWebViewActivity;

/**
 * A {@link PayloadHandler} that opens supported links which are not matched internally
 * in a generic activity webview.
 */
public class ExternalLinkHandler extends PayloadHandler {

    private final Context context;

    ExternalLinkHandler(Activity activity, TweetDetailSource source, Navigator<?> navigator) {
        super(source, navigator);
        context = activity;
    }

    @Override
    public void handle(Payload2 payload) {
        if (isExternalWebLink(payload)) {
            openWebViewActivity((Link) payload);
        } else {
            super.handle(payload);
        }
    }

    /**
     * The instanceof test comes first, so the casts after it run only on Links; the URL is parsed
     * for matching but checked as a raw string for support.
     */
    private static boolean isExternalWebLink(Payload2 payload) {
        return payload instanceof Link
                && !LinkMatcher.getInstance().matches(Uri.parse(((Link) payload).url))
                && GenericActivityWebViewActivity.isSupportedUrl(((Link) payload).url);
    }

    void openWebViewActivity(Link payload) {
        GenericActivityWebViewActivity.startIfSupported(context, payload.url);
    }
}
