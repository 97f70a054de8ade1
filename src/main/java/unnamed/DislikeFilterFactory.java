/*
 * Feedback request factory for notification items. It issues an inline dislike or reverted-dislike
 * request when the item carries the matching URL, and otherwise defers to the base factory.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class DislikeFilterFactory extends FeedbackRequestFactory {
    public DislikeFilterFactory(Context context, UserIdentifier identifier) {
        super(context, identifier);
    }

    @Override
    public Request3 createRequest(TimelineItem6 timelineItem, NavigationItem navigationItem, Boolean feedbackEnabled) {
        // The cast requires every timeline item passed here to be a NotificationItem; any other
        // type throws ClassCastException.
        NotificationItem item = ((NotificationItem) timelineItem);
        NotificationInlineFeedback delights = item.notification.inlineFeedback;
        String dislikeUrl = "";
        String revertedDislikeUrl = "";
        if (delights != null) {
            dislikeUrl = delights.inlineDislikeUrl;
            revertedDislikeUrl = delights.inlineRevertedDislikeUrl;
        }

        // DISLIKE is chosen only when the navigation slug is empty, feedback is off and a dislike
        // URL exists. For example, an empty slug with feedback on and a non-empty reverted URL
        // yields REVERTED_DISLIKE instead.
        if (navigationItem.slug.isEmpty() && !feedbackEnabled && !dislikeUrl.isEmpty()) {
            return new InlineFeedbackRequest(owner, dislikeUrl, timelineItem, "DISLIKE");
        } else if (navigationItem.slug.isEmpty() && !revertedDislikeUrl.isEmpty()) {
            return new InlineFeedbackRequest(owner, revertedDislikeUrl, timelineItem, "REVERTED_DISLIKE");
        }
        return super.createRequest(timelineItem, navigationItem, feedbackEnabled);
    }
}
