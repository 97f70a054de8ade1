/*
 * Lets a linear layout switch scrolling on and off at run time. The enabled flag is set true by
 * the constructor and ANDed into both scroll-direction checks, so while it is disabled the list
 * cannot scroll in either direction.
 */
package com.twitter.camera.controller.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A {@link LinearLayoutManager} whose scrolling can be switched off.
 */
public class EnableableLayoutManager extends LinearLayoutManager {
    private boolean enabled;

    public EnableableLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Without this the field's default of false would block scrolling from the start.
        enable();
    }

    public void disable() {
        enabled = false;
    }

    public void enable() {
        enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    // Scrolling is only allowed while enabled.
    @Override
    public boolean canScrollHorizontally() {
        // The orientation check from super still applies, so a vertical manager never scrolls
        // horizontally even when enabled.
        return super.canScrollHorizontally() && enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return super.canScrollVertically() && enabled;
    }
}
