/*
 * Wraps a TextLayoutView that shows one tappable label with matching accessibility text.
 */
package com.twitter.tweetview.core.ui.additionalcontext;

import android.view.View;

import com.twitter.ui.widget.TextLayoutView;

import unnamed.Mapper2;
import unnamed.ViewHost2;

public class AdditionalContextView implements ViewHost2<TextLayoutView> {
    public static final Mapper2<TextLayoutView, AdditionalContextView> FACTORY = AdditionalContextView::new;

    private final TextLayoutView textView;
    private AdditionalContextView(final TextLayoutView view) {
        this.textView = view;
    }

    /**
     * Setting the same string as content description makes a screen reader speak exactly the shown
     * text; null clears both.
     */
    void setLabel(final String label) {
        textView.setText(label);
        textView.setContentDescription(label);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden label takes no layout space.
     */
    void setVisible(final boolean shouldShow) {
        textView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    void setClickListener(final View.OnClickListener clickListener) {
        textView.setOnClickListener(clickListener);
    }
}
