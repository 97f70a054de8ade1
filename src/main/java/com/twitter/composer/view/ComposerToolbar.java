/*
 * A toolbar that adds its own inflated layout, sends tweet, drafts and navigation clicks to an
 * optional listener, and has an extra button whose click listener is supplied by the caller.
 * updateForTweets sets the drafts button's visibility and the tweet button's label, enabled state
 * and content description from the thread's items and flags. The submitting state is applied last,
 * so it overrides everything decided before it.
 */
package com.twitter.composer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.List;

import unnamed.CommonStrings;
import unnamed.ComposeItem;
import unnamed.ComposeStrings;
import unnamed.ComposeTextUtils;
import unnamed.ComposerIds;
import unnamed.ComposerLayouts;
import unnamed.ItemCollection;
import unnamed.PositiveLabelRes;
import unnamed.TweetAction2;
import unnamed.TweetLimitedActions;

/**
 * The composer's toolbar with the tweet and drafts buttons.
 */
public class ComposerToolbar extends Toolbar {

    public interface ComposerToolbarListener {
        void onNavigationClick();
        void onTweetClick();
        void onDraftsClick();
    }

    private Button tweetButton;
    private TextView draftsButton;
    private TextView extraButton;
    private ComposerToolbarListener listener;

    public ComposerToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComposerToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The layout is inflated without attaching and then added as a single child of the
        // toolbar, so the findViewById calls below search inside it.
        addView(LayoutInflater.from(getContext()).inflate(ComposerLayouts.TOOLBAR_LAYOUT, this, false));
        tweetButton = findViewById(ComposerIds.TWEET_BUTTON);
        tweetButton.setOnClickListener(p -> onTweetClick(p));

        draftsButton = findViewById(ComposerIds.DRAFTS_BUTTON);
        draftsButton.setOnClickListener(p -> onDraftsClick(p));

        extraButton = findViewById(ComposerIds.EXTRA_BUTTON);

        setNavigationOnClickListener(p -> onNavigationClick(p));
        setNavigationContentDescription(CommonStrings.NAVIGATION_DESCRIPTION);
    }

    private void onTweetClick(View v) {
        if (listener != null) listener.onTweetClick();
    }

    private void onDraftsClick(View v) {
        if (listener != null) listener.onDraftsClick();
    }

    private void onNavigationClick(View v) {
        if (listener != null) listener.onNavigationClick();
    }

    /**
     * Hides and removes the listener from the extra button of the toolbar.
     */
    public void hideExtraButton() {
        extraButton.setOnClickListener(null);
        extraButton.setVisibility(View.GONE);
    }

    /**
     * Setting a listener also shows the button; hideExtraButton clears the listener and hides it
     * again.
     */
    public void setExtraButtonListener(View.OnClickListener listener) {
        extraButton.setOnClickListener(listener);
        extraButton.setVisibility(View.VISIBLE);
    }

    /**
     * Configures the toolbar for creating / sending tweets
     *
     * @param items the items the thread is composed of
     * @param totalCharactersRemaining the number of remaining characters
     * @param isSubmittingTweet true if currently submitting a tweet or false otherwise
     */
    public void updateForTweets(List<ComposeItem> items, String selfThreadId, int totalCharactersRemaining,
            boolean isCardComposable, boolean isToReply, boolean isSubmittingTweet,
            TweetLimitedActions assignedClientEventLoggingConfiguration, boolean isScheduled) {
        // An empty list disables the tweet button and shows drafts; the branch below handles a
        // thread with at least one item.
        if (!items.isEmpty()) {
            final ItemCollection firstCollection = items.get(0).getCollection();
            // Drafts are shown only for a single-item thread whose first collection is isEmpty2 or
            // matches selfThreadId, has no start time, has characters remaining and is not a
            // reply; for example, two items or 0 characters remaining hide it.
            if (items.size() == 1 && (firstCollection.isEmpty2()
                    || firstCollection.matchesText(selfThreadId))
                    && !firstCollection.hasStartTime() && totalCharactersRemaining > 0
                    && !isToReply) {
                draftsButton.setVisibility(View.VISIBLE);
            } else {
                draftsButton.setVisibility(View.GONE);
            }

            boolean enabled = true;
            // Label order: a start time wins unless a card is composable, then a duration on a
            // single item, then the thread, card or plain tweet label.
            if (firstCollection.hasStartTime() && !isCardComposable) {
                tweetButton.setText(PositiveLabelRes.SCHEDULE_LABEL);
            } else if (firstCollection.hasDuration() && items.size() == 1) {
                tweetButton.setText(PositiveLabelRes.DURATION_LABEL);

                boolean isScheduledAndBlank = isScheduled && firstCollection.isBlank();

                boolean canDurationRetweet =
                        assignedClientEventLoggingConfiguration.canPerform(TweetAction2.Retweet)
                                && firstCollection.isTextOnly();

                // A duration tweet is disabled when it is scheduled and blank, or when a retweet
                // is allowed and the content is text only.
                enabled = !(isScheduledAndBlank || canDurationRetweet);
            } else {
                if (items.size() > 1) {
                    tweetButton.setText(ComposeStrings.THREAD_TWEET_LABEL);
                } else if (firstCollection.hasCard()) {
                    tweetButton.setText(ComposeStrings.CARD_TWEET_LABEL);
                } else {
                    tweetButton.setText(ComposeStrings.TWEET_LABEL);
                }
            }

            // The tweet button is enabled only when this returns -1 and nothing above disabled it;
            // for threads the same index feeds the position label used as the content description.
            int invalidIndex = ComposeTextUtils.indexOfFirstVisible(items);
            tweetButton.setEnabled(invalidIndex == -1 && enabled);
            if (items.size() > 1) {
                tweetButton.setContentDescription(
                        ComposeTextUtils.getPositionLabel(getContext(), invalidIndex));
            } else {
                tweetButton.setContentDescription(null);
            }
        } else {
            tweetButton.setEnabled(false);
            tweetButton.setContentDescription(null);
            draftsButton.setVisibility(View.VISIBLE);
        }

        // Applied after all earlier steps, so while submitting the tweet button is always disabled
        // and drafts hidden, whatever the items are.
        if (isSubmittingTweet) {
            tweetButton.setEnabled(false);
            draftsButton.setVisibility(View.GONE);
        }
    }

    public TextView getDraftsButton() {
        return draftsButton;
    }

    public Button getTweetButton() {
        return tweetButton;
    }

    public void setListener(ComposerToolbarListener listener) {
        this.listener = listener;
    }
}
