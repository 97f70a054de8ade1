/*
 * Displays a count badge as text, hidden (GONE) until a positive number is set. setBadgeNumber
 * formats the number with a cap from maxBadgeCount and updates the text, visibility and stored
 * number only when that text changes.
 */
package com.twitter.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.twitter.ui.components.text.legacy.TypefacesTextView;

import unnamed.Badgeable;
import unnamed.StringUtils;
import unnamed.CountFormatter;

public class FullBadgeView extends TypefacesTextView implements Badgeable {
    private int badgeNumber;
    private String badgeText;
    private int maxBadgeCount;

    public FullBadgeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FullBadgeView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        this.badgeText = "";
        this.maxBadgeCount = 9;
        setVisibility(8);
    }

    private String formatBadgeText(int number) {
        // Zero and negative counts give empty text, which setBadgeNumber takes as the signal to
        // hide the view.
        if (number <= 0) {
            return "";
        }
        return CountFormatter.formatCappedCount(number, this.maxBadgeCount);
    }

    @Override
    public int getBadgeNumber() {
        return this.badgeNumber;
    }

    @Override
    public void setBadgeMode(int unused) {
    }

    @Override
    public void setBadgeNumber(int newBadgeNumber) {
        String str = this.badgeText;
        String formatBadgeText = formatBadgeText(newBadgeNumber);
        // If two numbers format to the same text, nothing changes, so getBadgeNumber keeps the
        // earlier number.
        if (!str.equals(formatBadgeText)) {
            this.badgeText = formatBadgeText;
            this.badgeNumber = newBadgeNumber;
            if (StringUtils.isNotEmpty(formatBadgeText)) {
                setText(formatBadgeText);
                setVisibility(0);
            } else {
                setVisibility(8);
            }
            invalidate();
        }
    }

    /**
     * Takes effect on the next setBadgeNumber call; the text already shown is not reformatted.
     */
    public void setMaxBadgeCount(int maxBadgeCount) {
        this.maxBadgeCount = maxBadgeCount;
    }
}
