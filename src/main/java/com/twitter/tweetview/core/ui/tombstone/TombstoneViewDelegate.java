/*
 * A thin wrapper over a TombstoneView that the tombstone binders use to set listeners, content and
 * visibility. The constructor is private, so FACTORY is how other classes build one.
 */
package com.twitter.tweetview.core.ui.tombstone;

import android.view.View;

import com.twitter.ui.widget.TombstoneView;

import unnamed.ActionType;
import unnamed.Mapper;
import unnamed.TombstoneText;
import unnamed.Tweet;
import unnamed.ViewDelegate;

public class TombstoneViewDelegate implements ViewDelegate<TombstoneView> {
    public static final Mapper<TombstoneView, TombstoneViewDelegate> FACTORY = TombstoneViewDelegate::new;

    private final TombstoneView tombstoneView;

    private TombstoneViewDelegate(TombstoneView tombstoneView) {
        this.tombstoneView = tombstoneView;
    }

    void setActionClickListener(View.OnClickListener listener) {
        tombstoneView.setOnActionClickListener(listener);
    }

    void setClickListener(View.OnClickListener listener) {
        tombstoneView.setOnClickListener(listener);
    }

    public void bindContent(TombstoneText content, ActionType scribeItem) {
        tombstoneView.setContent(content, scribeItem);
    }

    public void setVisible(boolean isVisible) {
        // Hidden means GONE, so the tombstone takes up no layout space.
        tombstoneView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    void setTweetContent(Tweet tweet, boolean hasTranslation) {
        // Does nothing when the tweet or its tombstone is null, so any earlier content stays in
        // place.
        if (tweet != null && tweet.getTombstone() != null) {
            tombstoneView.setTweetTombstone(tweet.getTombstone(), hasTranslation);
        }
    }
}
