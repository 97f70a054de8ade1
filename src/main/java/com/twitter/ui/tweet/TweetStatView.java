/*
 * Shows one labelled statistic: a layout is inflated into this RelativeLayout, giving a name
 * TextView and a TextSwitcher that alternates between two value TextViews. setValue either
 * animates the switch or replaces the text directly. Name and value colors come from required
 * style color lists and are reapplied from the drawable state on every state change. setVisibility
 * reports each call to an optional listener.
 */
package com.twitter.ui.tweet;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import unnamed.LocaleUtils;
import unnamed.Preconditions2;
import unnamed.DefaultStyles;
import unnamed.ResourceIds26;
import unnamed.ProfileViewIds;
import unnamed.ColorResolver2;
import unnamed.StringUtilsKt;
import unnamed.ResourceAttrs;
import unnamed.VisibilityListener;
import unnamed.ProfileLayoutIds;

public class TweetStatView extends RelativeLayout {
    private final ColorStateList nameColors;
    private final ColorStateList valueColors;
    private final TextView nameView;
    private final TextSwitcher valueSwitcher;
    /**
     * The switcher's two children; both are colored so that whichever one is showing matches the
     * state.
     */
    private final TextView[] valueViews;
    private VisibilityListener visibilityListener;

    public TweetStatView(Context context, AttributeSet attrs) {
        this(context, attrs, DefaultStyles.tweetStatViewStyle);
    }

    public TweetStatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(ProfileLayoutIds.tweetStatLayout, this, true);

        nameView = (TextView) findViewById(ProfileViewIds.statName);
        valueSwitcher = (TextSwitcher) findViewById(ProfileViewIds.statValueSwitcher);
        valueViews = new TextView[] {
            (TextView) findViewById(ProfileViewIds.statValue1),
            (TextView) findViewById(ProfileViewIds.statValue2)
        };

        valueSwitcher.setInAnimation(context, ResourceAttrs.statValueInAnimation);
        valueSwitcher.setOutAnimation(context, ResourceAttrs.statValueOutAnimation);

        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds26.tweetStatView, defStyleAttr, 0);
        // Both color lists are required; the constructor fails through checkNotNull when the style
        // does not resolve them.
        nameColors = Preconditions2.checkNotNull(ColorResolver2.resolve(context, ResourceIds26.tweetStatViewNameColor, a));
        valueColors = Preconditions2.checkNotNull(ColorResolver2.resolve(context, ResourceIds26.tweetStatViewValueColor, a));
        nameView.setTextColor(nameColors.getDefaultColor());
        setValueViewTextColor(valueColors.getDefaultColor());
        a.recycle();
    }

    private void setValueViewTextColor(int color) {
        for (TextView valueView : valueViews) {
            valueView.setTextColor(color);
        }
    }

    /**
     * Compares against the text currently shown and returns when it is equal. The switch animates
     * only when there is a non-empty previous value, so a first bind shows the value without
     * animation.
     */
    public void setValue(CharSequence stat, boolean animate) {
        CharSequence currentValue = ((TextView) valueSwitcher.getCurrentView()).getText();
        if (StringUtilsKt.contentEquals(stat, currentValue)) {
            return;
        }

        if (animate && StringUtilsKt.isNotEmpty(currentValue)) {
            valueSwitcher.setText(stat);
        } else {
            valueSwitcher.setCurrentText(stat);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        int[] drawableState = getDrawableState();

        nameView.setTextColor(nameColors.getColorForState(drawableState, nameColors.getDefaultColor()));
        setValueViewTextColor(valueColors.getColorForState(drawableState, valueColors.getDefaultColor()));
    }

    public void setName(CharSequence name) {
        nameView.setText(name);
        // The lowercased description uses the default locale's case rules.
        nameView.setContentDescription(nameView.getText().toString().toLowerCase(LocaleUtils.getDefaultLocale()));
    }

    public void setOnVisibilityChangedListener(VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // The listener is notified on every call, including calls that leave the visibility
        // unchanged.
        super.setVisibility(visibility);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this);
        }
    }
}
