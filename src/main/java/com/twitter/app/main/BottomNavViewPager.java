package com.twitter.app.main;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The main screen's pager: one page a tab of its bottom bar.
 */
public class BottomNavViewPager extends ViewPager {

    public BottomNavViewPager(Context context) {
        super(context);
    }

    public BottomNavViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
