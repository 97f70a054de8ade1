/*
 * Holds a TextLayoutView and exposes its text setter and the view itself to the reply-context
 * binder.
 */
package com.twitter.tweetview.core.ui.replycontext;

import com.twitter.ui.widget.TextLayoutView;

import unnamed.Mapper2;
import unnamed.ViewHost2;

public class ReplyContextViewHolder implements ViewHost2<TextLayoutView> {
    public static final Mapper2<TextLayoutView, ReplyContextViewHolder> FACTORY = ReplyContextViewHolder::new;

    private final TextLayoutView textLayoutView;

    private ReplyContextViewHolder(TextLayoutView textLayoutView) {
        this.textLayoutView = textLayoutView;
    }

    TextLayoutView getTextLayoutView() {
        return textLayoutView;
    }

    /**
     * The binder passes null here to clear the line before deciding whether to show it.
     */
    void setReplyText(CharSequence text) {
        textLayoutView.setTextWithVisibility(text);
    }
}
