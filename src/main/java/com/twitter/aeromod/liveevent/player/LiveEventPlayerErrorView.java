/*
 * Shows an error message over the player. The constructor inflates the error layout into this
 * FrameLayout, looks up the message TextView and styles it, then installs a background and a no-op
 * click listener; setError later replaces the message text.
 */
package com.twitter.aeromod.liveevent.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.AndroidIds;
import unnamed.ColorIds2;
import unnamed.LayoutIds;
import unnamed.TextStyler;

public class LiveEventPlayerErrorView extends FrameLayout {
    private final TextView messageView;

    public LiveEventPlayerErrorView(Context context, AttributeSet attrs) {
        // Delegates with a default style attribute of 0, the form used when the view is inflated
        // from XML.
        this(context, attrs, 0);
    }

    public LiveEventPlayerErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, LayoutIds.ERROR_VIEW, this);
        // Must follow inflate, because the message view exists only once the layout has been added
        // as children.
        messageView = findViewById(AndroidIds.MESSAGE);
        // Clickable, so touches don't pass through to the views behind it
        setBackgroundResource(ColorIds2.BACKGROUND);
        setOnClickListener(LiveEventPlayerErrorView::handleClick);
        TextStyler.apply(getContext(), messageView);
    }

    private static void handleClick(View view) {
        // Only consumes the click
    }

    public void setError(String errorMessage) {
        messageView.setText(errorMessage);
    }
}
