package com.twitter.ui.widget

import android.view.View

/**
 * Fits the max lines of [textView] once it is about to be drawn.
 */
class MaxLinesFitRunnable(
    private val view: View,
    private val textView: DownscaleAutoFittingTextView
) : Runnable {
    /**
     * Runs just before a draw, after width and height are measured.
     */
    override fun run() {
        DownscaleAutoFittingTextView.applyMaxLines(textView)
    }
}
