/*
 * Byline for received messages that adds a detail text and an author text to the base timestamp;
 * received_message_byline must contain both. Detail and timestamp share a slot, and each show
 * method makes exactly one of them visible.
 */
package com.twitter.dm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ObjectUtils;
import unnamed.DmViewIds;
import unnamed.Preconditions2;
import unnamed.DmLayouts;
import unnamed.DmAttrs;

public class ReceivedMessageBylineView extends BaseBylineView {
    private final TextView detailView;
    private final TextView receivedAuthorView;

    public ReceivedMessageBylineView(Context context, AttributeSet attrs) {
        // The receivedMessageBylineStyle theme attribute is the default style.
        this(context, attrs, DmAttrs.receivedMessageBylineStyle);
    }

    public ReceivedMessageBylineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs after the base constructor has inflated the layout, so both lookups find children
        // that already exist.
        this.detailView = (TextView)ObjectUtils.cast(Preconditions2.checkNotNull(this.findViewById(DmViewIds.byline_detail)));
        this.receivedAuthorView = (TextView)ObjectUtils.cast(Preconditions2.checkNotNull(this.findViewById(DmViewIds.received_author)));
    }

    public void showDetailView() {
        // 8 is GONE and 0 is VISIBLE.
        this.timestampView.setVisibility(8);
        this.detailView.setVisibility(0);
    }

    public void showTimestampView() {
        this.detailView.setVisibility(8);
        this.timestampView.setVisibility(0);
    }

    @Override
    int getLayoutResId() {
        // Called from the base constructor before this class's fields are set, so it returns only
        // a constant.
        return DmLayouts.received_message_byline;
    }

    public void setReceivedAuthor(String author) {
        this.receivedAuthorView.setText(author);
    }

    @Override
    public void setTimestampText(CharSequence text) {
        this.timestampView.setText(text);
    }
}
