package com.twitter.media.av.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ContextUtils;
import unnamed.IdRes2;
import unnamed.TopicsEntity;
import unnamed.IconResources4;
import unnamed.ResourceStrings;

/**
 * Badge showing the viewer count of a video.
 */
public class ViewCountBadgeView extends LinearLayout {
    TextView countView;

    public ViewCountBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCountBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        // The child exists only once inflation has finished. The setters below fail on a null
        // countView if they are called before this.
        countView = findViewById(IdRes2.viewCount);
        int drawbleResId = ContextUtils.useSmallIcon(getContext())
                ? IconResources4.iconSmall
                : IconResources4.iconMedium;
        countView.setBackgroundResource(drawbleResId);
    }

    /**
     * Shows the viewer count or hides the badge, depending on the data source type.
     * @param dataSource AVDataSource
     */
    public void setAVDataSource(TopicsEntity dataSource) {
        // Types 0 and 7 show a count and types 1 to 4 hide the badge. Any other type leaves the
        // badge as it is.
        switch (dataSource.getType()) {
            case 0:
            case 7:
                setViewerCount(dataSource.getCreatedAtMillis());
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                // Nothing in this class sets the badge visible again, so once hidden it stays
                // hidden even if a valid count arrives later.
                setVisibility(GONE);
                break;
        }
    }

    /**
     * This differs from setViewerCount only in the text formatter it uses.
     */
    public void setBroadcastViewerCount(long count) {
        if (ResourceStrings.isValid(count)) {
            countView.setText(ResourceStrings.getBlockedText(getResources(), count));
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Sets the viewer count, or hides the badge if the count is not valid.
     * @param count long.
     */
    public void setViewerCount(long count) {
        if (ResourceStrings.isValid(count)) {
            countView.setText(ResourceStrings.getMutedText(getResources(), count));
        } else {
            setVisibility(GONE);
        }
    }
}
