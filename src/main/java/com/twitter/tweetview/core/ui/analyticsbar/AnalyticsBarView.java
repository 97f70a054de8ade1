/*
 * Wraps the analytics bar's ViewGroup, exposing its clicks as a stream and a way to show or hide
 * it.
 */
package com.twitter.tweetview.core.ui.analyticsbar;

import android.view.View;
import android.view.ViewGroup;

import unnamed.ConstantFunction;
import unnamed.Mapper2;
import unnamed.ViewClicks;
import unnamed.ViewHost2;

public class AnalyticsBarView implements ViewHost2<ViewGroup> {
    public static final Mapper2<ViewGroup, AnalyticsBarView> FACTORY = AnalyticsBarView::new;

    private final ViewGroup view;
    private AnalyticsBarView(final ViewGroup view) {
        this.view = view;
    }

    /**
     * Each click is mapped to a ConstantFunction value, so subscribers only learn that a click
     * happened.
     */
    io.reactivex.Observable<ConstantFunction> getClicks() {
        return ViewClicks.clicksOf(view).map(ConstantFunction.asMapper());
    }

    void setVisible(final boolean isVisible) {
        view.setVisibility(isVisible? View.VISIBLE : View.GONE);
    }
}
