/*
 * FrameLayout that styles the children of a two-team score layout from styled attributes. The
 * constructor reads an icon tint, a background color resource and two text appearance resources
 * into fields. Once the children exist, onFinishInflate looks them up under the home_team and
 * away_team containers and applies those values. Each optional block runs only when its resource
 * id is nonzero, but icon tinting always runs, and any required child missing from the layout
 * makes checkNotNull fail.
 */
package com.twitter.moments.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.twitter.ui.components.text.legacy.TypefacesTextView;

import unnamed.AttrIds2;
import unnamed.ScoreViewIds;
import unnamed.Preconditions2;

public class ScoreView extends FrameLayout {

    private int iconColor;
    private int backgroundColorResId;
    private int primaryTextAppearanceResId;
    private int secondaryTextAppearanceResId;

    public ScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attrs, as when built in code, every field stays 0: the optional styling blocks
        // are skipped and the icons get color 0 instead of the white default.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AttrIds2.STYLEABLE_ATTRS, defStyleAttr, 0);
            try {
                iconColor = a.getColor(AttrIds2.FOURTH, Color.WHITE);
                backgroundColorResId = a.getResourceId(AttrIds2.FIRST, 0);
                secondaryTextAppearanceResId = a.getResourceId(AttrIds2.THIRD, 0);
                primaryTextAppearanceResId = a.getResourceId(AttrIds2.SECOND, 0);
            } finally {
                // Recycling in finally returns the TypedArray to its pool even when a lookup
                // throws.
                a.recycle();
            }
        }
    }

    /**
     * Builds each child of the time TextSwitcher with the primary text appearance, so switched-in
     * text matches the team score text.
     */
    private View createTextView() {
        TypefacesTextView textView = new TypefacesTextView(getContext());
        textView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        textView.setTextAppearance(getContext(), primaryTextAppearanceResId);
        return textView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both team containers are required whatever attributes were set, because the icon lookups
        // at the end always read from them.
        View homeView = Preconditions2.checkNotNull(findViewById(ScoreViewIds.home_team));
        View awayView = Preconditions2.checkNotNull(findViewById(ScoreViewIds.away_team));

        if (backgroundColorResId != 0) {
            // optional_background is colored only when the layout has one, whereas background must
            // exist whenever a background color is set.
            View optionalBackground = findViewById(ScoreViewIds.optional_background);
            View background = Preconditions2.checkNotNull(findViewById(ScoreViewIds.background));
            if (optionalBackground != null) {
                optionalBackground.setBackgroundColor(getResources().getColor(backgroundColorResId));
            }
            background.setBackgroundColor(getResources().getColor(backgroundColorResId));
        }

        if (primaryTextAppearanceResId != 0) {
            TextView homeText = Preconditions2.checkNotNull((TextView) homeView.findViewById(ScoreViewIds.primary_text));
            TextView awayText = Preconditions2.checkNotNull((TextView) awayView.findViewById(ScoreViewIds.primary_text));
            TextSwitcher timeSwitcher =
                    Preconditions2.checkNotNull((TextSwitcher) findViewById(ScoreViewIds.text_switcher));
            homeText.setTextAppearance(getContext(), primaryTextAppearanceResId);
            awayText.setTextAppearance(getContext(), primaryTextAppearanceResId);
            // TextSwitcher.setFactory creates its two children at once through createTextView, so
            // the inflated text_switcher must not already have children.
            timeSwitcher.setFactory(this::createTextView);
        }

        if (secondaryTextAppearanceResId != 0) {
            // Secondary text views are required only when a secondary appearance is set; layouts
            // without that attribute may omit them.
            TextView homeText = Preconditions2.checkNotNull((TextView)  homeView.findViewById(ScoreViewIds.secondary_text));
            TextView awayText = Preconditions2.checkNotNull((TextView)  awayView.findViewById(ScoreViewIds.secondary_text));
            homeText.setTextAppearance(getContext(), secondaryTextAppearanceResId);
            awayText.setTextAppearance(getContext(), secondaryTextAppearanceResId);
        }

        // Icons are looked up and tinted unconditionally, so every layout using ScoreView needs an
        // icon in each team container.
        ImageView homeIcon = Preconditions2.checkNotNull((ImageView) homeView.findViewById(ScoreViewIds.icon));
        ImageView awayIcon = Preconditions2.checkNotNull((ImageView) awayView.findViewById(ScoreViewIds.icon));
        homeIcon.setColorFilter(iconColor);
        awayIcon.setColorFilter(iconColor);
    }


}
