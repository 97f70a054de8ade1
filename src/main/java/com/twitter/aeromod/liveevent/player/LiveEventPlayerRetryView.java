/*
 * A retry message view for the player. The constructor inflates the retry layout into this
 * RelativeLayout, looks up the message and icon views, and styles the message text; setError
 * replaces that text.
 */
package com.twitter.aeromod.liveevent.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AndroidIds;
import unnamed.LayoutIds;
import unnamed.TextStyler;

public class LiveEventPlayerRetryView extends RelativeLayout {
    private final TextView messageView;
    private final ImageView iconView;

    public LiveEventPlayerRetryView(Context context, AttributeSet attrs) {
        // Delegates with a default style attribute of 0, as used when the view is inflated from
        // XML.
        this(context, attrs, 0);
    }

    public LiveEventPlayerRetryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, LayoutIds.RETRY_VIEW, this);
        // The lookups must follow inflate, since both views exist only after the layout has been
        // added.
        messageView = findViewById(AndroidIds.MESSAGE);
        iconView = findViewById(AndroidIds.ICON);
        TextStyler.apply(getContext(), messageView);
    }

    public void setError(String errorMessage) {
        messageView.setText(errorMessage);
    }
}
