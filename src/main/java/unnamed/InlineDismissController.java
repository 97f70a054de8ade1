package unnamed;

import android.os.Bundle;

import com.twitter.ui.widget.timeline.InlineDismissView;

/**
 * The timeline's keeper of inline feedback: it binds each item's {@link InlineDismissView} to the
 * item, keeps the feedback actions that the user took on each item across a saved state, and
 * dismisses the items whose views were left. {@link InlineFeedbackController} is the one the
 * timelines use.
 */
public interface InlineDismissController {

    void bindFeedbackView(InlineDismissView view, TimelineItem6 item);

    void saveState(Bundle outState);

    void restoreState(Bundle savedInstanceState);

    /** Dismisses the items whose feedback views are no longer shown. */
    void refreshViews();

    void clearTrackedViews();

    void destroy();
}
